/*
 * Singleton that holds the SenseMe license state and tagged logging helpers. checkLicense asks
 * SenseMeLicenseChecker for a result, logs it and caches it, and isLicenseValid returns that
 * cached value. A coroutine scope on Dispatchers.Default is exposed through Scope.
 */
package app.live.senseme

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import libx.live.senseme.SenseMeLicenseChecker
import livelog.SenseMeLogger

/**
 * <pre>
 * description  : SenseMe 功能管理操作类
 * </pre>
 */
object SenseMeManager {

    private val dispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("LibxLiveSMScope")
    private val scope = CoroutineScope(Dispatchers.Default)

    val Scope: CoroutineScope
        get() = scope

    /**
     * Stays false until checkLicense is called, and each call overwrites it with the latest
     * result.
     */
    private var licenseValid = false

    fun isLicenseValid() : Boolean {
        return licenseValid
    }

    /**
     * Returns the same value it stores, so callers can either use the return value or call
     * isLicenseValid later.
     */
    fun checkLicense(context: Context, filePath: String): Boolean {
        val result = SenseMeLicenseChecker.checkLicense(context, filePath)
        logDebug("checkLicense result:$result")
        licenseValid = result
        return licenseValid
    }

    fun logDebug(info: String) {
        SenseMeLogger.debug("SenseMe", info)
    }

    fun logInfo(info: String) {
        SenseMeLogger.info("SenseMe", info)
    }

    fun logError(info: String) {
        SenseMeLogger.error("SenseMe", info)
    }
}
