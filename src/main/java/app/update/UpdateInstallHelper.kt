/*
 * Starts an APK install through AppUpdateManager and logs the caller's tag. Any Throwable thrown
 * is logged instead of propagated.
 */
package app.update

import app.update2.AppUpdateLog
import updatemanager.AppUpdateManager
import libx.android.common.CommonLog

object UpdateInstallHelper {

    /**
     * 安全执行发起安装的逻辑，未知异常减少crash
     */
    fun installSafely(updateManager: AppUpdateManager, fromTag: String) {
        AppUpdateLog.d("正式开始安装Apk,fromTag:$fromTag")
        try {
            updateManager.startInstall()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
