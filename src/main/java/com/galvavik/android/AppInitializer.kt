/*
 * Starts app-level background work and runs update checks. init launches the Turing SDK setup on
 * an IO coroutine: it builds a config, initialises it, and only if that returns 0 requests risk
 * detection, storing the device token when that also returns 0. Both result codes go to
 * AppEventReporter. checkUpdate hands AppUpdateHelper an UpdateCallback that logs progress and
 * decides which update errors reach the user as a toast.
 */
package com.galvavik.android

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.Logger
import com.tencent.turingfd.sdk.pri_mini.TuringRiskService
import com.tencent.turingfd.sdk.pri_mini.TuringSDK
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.appupdate.gp.callback.AppUpdateErrorType
import libx.android.common.CommonLog
import org.libpag.R
import com.base.sys.utils.ResourceUtils
import app.settings.DeviceMkv
import updatecallback.AppUpdateCallback
import updatemanager.AppUpdateManager
import updater.AppUpdateHelper

object AppInitializer {

    private fun log(msg: String) {
        Logger.log("AppInitializer", msg)
    }

    /**
     * Any Throwable from the update check is logged here instead of reaching the calling activity.
     */
    fun checkUpdate(activity: FragmentActivity, manual: Boolean) {
        try {
            AppUpdateHelper.checkUpdate(activity, callback = UpdateCallback(manual))
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    fun init(application: GalvavikApplication) {
        initTencentTuringSDK(application)
    }

    private fun initTencentTuringSDK(context: Context) {
        // This scope is not tied to any lifecycle. init returns at once, and the SDK calls run off
        // the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                log("initTencentTuringSDK, version:" + TuringSDK.getVersionInfo())
                // The lambda given to createConf always returns true.
                val conf = TuringSDK.createConf(context) { true }.hostUrl("https://www.turingfraud.net:30013").channel(100047).build()
                val code = conf.init()
                // Only code 0 counts as success, and risk detection is requested only after it.
                if (code == 0) {
                    log("initTencentTuringSDK, success")
                    val resp = TuringRiskService.reqRiskDetect(context)
                    // errorCode is a Long, so it is compared with 0L. The token is stored only
                    // when the code is 0.
                    if (resp.errorCode == 0L) {
                        log("initTencentTuringSDK, reqRiskDetect success")
                        DeviceMkv.setTuringDeviceToken(resp.deviceToken)
                    } else {
                        log("initTencentTuringSDK, reqRiskDetect failure, code is : ${resp.errorCode}")
                    }
                    // The detection code is tracked for success and failure alike.
                    AppEventReporter.trackTuringRiskDetect(resp.errorCode)
                } else {
                    log("initTencentTuringSDK, failure code is $code")
                }
                // The init code is tracked even when init failed, so failures also appear in the
                // event data.
                AppEventReporter.trackTuringInit(code)
            } catch (e: Throwable) {
                CrashReporter.report(e)
                log("initTencentTuringSDK, error : $e")
            }
        }

    }

    /**
     * manual tells whether the check was started by the user. It affects only which errors get a
     * toast.
     */
    class UpdateCallback(private val manual: Boolean) : AppUpdateCallback() {

        override fun onDownloadProgress(process: Int) {
            super.onDownloadProgress(process)
            log("onDownloadProgress: $process")
        }

        override fun onShowInstallUI(updateManager: AppUpdateManager) {
            super.onShowInstallUI(updateManager)
            log("onShowInstallUI: $updateManager")
        }

        override fun onUpdateError(updateManager: AppUpdateManager, result: AppUpdateErrorType, info: String) {
            super.onUpdateError(updateManager, result, info)

            log("onUpdateError: $result : $info")
            // For an automatic check, NO_UPDATE and CANCELED stay silent. For a manual check they
            // show info as a toast.
            if (result == AppUpdateErrorType.NO_UPDATE && !manual) return
            if (result == AppUpdateErrorType.CANCELED && !manual) return
            // UPDATE_IN_PROGRESS and FAILED are never shown, whatever manual is. Every other error
            // type shows info.
            if (result == AppUpdateErrorType.UPDATE_IN_PROGRESS) return // 应用正在更新中。。。
            if (result == AppUpdateErrorType.FAILED) return
            ToastUtil.show(info)
        }

        override fun interceptUpdate(updateManager: AppUpdateManager): Boolean {
            return false
        }

        override fun getAppName(): String {
            return ResourceUtils.getString(R.string.app_name)
        }
    }
}
