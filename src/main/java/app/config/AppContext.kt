/*
 * Holds app-wide values that init stores once and the getters read back, all null, zero or false
 * until init runs. getPackageId builds a combined package id from the pack type AppConfig returns,
 * the stored version code and a channel number. It caches that id after the first successful
 * build. The channel number comes from the application's manifest meta-data. Both read the fields
 * init sets, so init must run first.
 */
package app.config

import android.app.Application
import android.content.pm.PackageManager
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog

object AppContext {
    /** The object as the Java callers name it (AppContext.instance). */
    @JvmField
    val instance: AppContext = this

    /**
     * Null until init runs, so getChannelNum returns 0 before then.
     */
    private var application: Application? = null
    private var appDebug = false

    fun isAppDebug() = appDebug

    fun getApplication(): Application? = application

    private var versionCode = 0

    fun getVersionCode(): Int = versionCode

    private var versionName: String? = null

    fun getVersionName(): String? = versionName

    private var applicationId: String? = null

    fun getApplicationId(): String? {
        return applicationId
    }

    /**
     * Overwrites every stored value on each call; later calls replace earlier ones, but a package
     * id already cached keeps its old inputs.
     */
    fun init(
        application: Application?,
        versionCode: Int,
        versionName: String?,
        applicationId: String?,
        isAppDebug: Boolean,
    ) {
        this.application = application
        this.versionCode = versionCode
        this.versionName = versionName
        this.applicationId = applicationId
        this.appDebug = isAppDebug
    }

    private var packageId = 0

    /**
     * 小包标识：渠道号 * 1000000 + 包类型 * 10000 + versionCode % 10000
     */
    fun getPackageId(isShowLog: Boolean): Int {
        // Zero means "not built yet", so a failed or zero-type build is retried on every call,
        // while a good build is computed once.
        if (0 == packageId) {
            try {
                val pageType = AppConfig.getAppPackId() // 0：类型无法获取，打印错误并直接返回

                if (0 == pageType) {
                    AppLog.info(
                        "getPackageId pageType = 0 is error"
                    )
                    // Returns 0 without caching, so the next call tries AppConfig again.
                    return packageId
                }
                // Example: pack type 3 and versionCode 123456 give 30000 + 3456 = 33456, and
                // channel 7 then adds 7000000 for 7033456; only the last four digits of the
                // version survive.
                packageId = pageType * 10000 + versionCode % 10000
                packageId += getChannelNum() * 1000000
            } catch (e: Throwable) {
                AppLog.error(e)
            }
        }
        if (isShowLog) {
            AppLog.info("短连接日志 getPackageId:$packageId")
        }
        return packageId
    }

    /**
     * Reads the integer meta-data "CHANNLE_NUM"; a missing application, a missing key, a non-Int
     * value or any thrown error all give 0.
     */
    fun getChannelNum(): Int {
        return try {
            val application = getApplication()
            application?.packageManager?.getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            )?.metaData?.get("CHANNLE_NUM") as? Int
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: 0
    }
}
