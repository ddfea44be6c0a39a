/*
 * Checks Play for an update to the host app and starts the matching in-app update flow.
 * Construction creates an AppUpdateManager, requests update info asynchronously and registers the
 * helper as install-state listener. When the info arrives with an update available, it launches
 * the immediate flow in full-screen mode if allowed, otherwise the flexible one, through the
 * supplied starter. Install-state callbacks install the package once downloaded and stop listening
 * on the later statuses 3 to 6. checkUpdateStatus repeats the status query so a download finished
 * while away gets installed.
 */
package libx.android.appupdate.gp

import android.app.Activity
import updateinstall.installSafely
import app.update2.AppUpdateLog
import updatecallback.AppUpdateCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Listening begins in init and ends only through unregisterListener, which the owner or a terminal
 * install status must trigger.
 */
class GoogleUpdateHelper(
    private val activity: Activity,
    private val senderForResultStarter: IntentSenderForResultStarter,
    private val isFullScreen: Boolean,
    callback: AppUpdateCallback?
) : InstallStateUpdatedListener {

    /**
     * Assigned once in startUpdateCheck; kept nullable, so every use is a safe call.
     */
    private var appUpdateManager: AppUpdateManager? = null

    init {
        // Runs during construction, so creating a helper starts the Play query with no separate
        // start call.
        startUpdateCheck()
    }

    private fun handleDownloaded() {
        appUpdateManager?.installSafely("handleDownloaded,callback is null:true,inFullScreen:${isFullScreen}")
    }

    private fun startUpdateCheck() {
        appUpdateManager = AppUpdateManagerFactory.create(activity)

        val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo
        AppUpdateLog.d("GPUpdate 开始检测是否有可用更新")
        // This callback fires later, after registerListener below has already run, so the listener
        // is in place before any flow starts. A failed task is only logged, with no retry.
        appUpdateInfoTask?.addOnCompleteListener { task ->
            if (task?.isSuccessful == true) {
                AppUpdateLog.d("GPUpdate OnCompleteListener 成功")
                val appUpdateInfo = task.result
                // update types: 0 flexible, 1 immediate
                AppUpdateLog.d(
                    "GPUpdate 更新状态= ${appUpdateInfo.updateAvailability()}, " +
                            "灵活更新是否可用= ${appUpdateInfo.isUpdateTypeAllowed(0)}, " +
                            "立即更新是否可用= ${appUpdateInfo.isUpdateTypeAllowed(1)}"
                            + " 有更新 = 2,无更新 = 1"
                )

                // availability: 2 update available, 3 update in progress
                if (appUpdateInfo.updateAvailability() == 2) {
                    // 应用内更新
                    if (isFullScreen && appUpdateInfo.isUpdateTypeAllowed(1)) {
                        // Example: isFullScreen true with only flexible allowed skips this branch
                        // for the one below; isFullScreen false always tries flexible; with
                        // neither type allowed no flow starts.
                        try {
                            // The starter is the fragment's launcher, so the user's choice arrives
                            // at the fragment's handleActivityResult, not here.
                            appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                1,
                                senderForResultStarter,
                                9001
                            )
                            AppUpdateLog.d("GPUpdate 开始启动更新弹窗 IMMEDIATE")
                        } catch (e: Exception) {
                            // A launch failure is only logged; the install listener stays
                            // registered.
                            AppUpdateLog.e("GPUpdate IMMEDIATE error", e)
                        }
                    } else if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                0,
                                senderForResultStarter,
                                9001
                            )
                            AppUpdateLog.d("GPUpdate 开始启动更新弹窗 FLEXIBLE")
                        } catch (e: Exception) {
                            AppUpdateLog.e("GPUpdate,FLEXIBLE error", e)
                        }
                    }
                } else if (appUpdateInfo.updateAvailability() == 3) {
                    // Nothing is launched here; checkUpdateStatus on the next resume installs a
                    // package whose download has finished.
                    AppUpdateLog.d("GPUpdate UPDATE_IN_PROGRESS，已经有下载好的安装包")
                } else {
                    AppUpdateLog.d("GPUpdate 无可用更新")
                }
            } else {
                AppUpdateLog.d("GPUpdate OnCompleteListener 失败")
            }
        }
        // Before starting an update, register a listener for updates.
        appUpdateManager?.registerListener(this)
    }

    /**
     * Uses only a success listener, so a failed status query is silently ignored.
     */
    fun checkUpdateStatus() {
        // Called in onResume to check for already downloaded update
        AppUpdateLog.d("GPUpdate checkUpdateStatus")
        // Guards against AppUpdateManagerFactory.create having returned no manager.
        if (appUpdateManager == null) {
            return
        }
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            // If an update was downloaded (status 11) but not installed yet, install it.
            if (appUpdateInfo.installStatus() == 11) {
                AppUpdateLog.d("GPUpdate checkUpdateStatus 有已下载安装包")
                // Also reached from onStateUpdate on status 11, so either path can start the
                // install.
                handleDownloaded()
            }
        }
    }

    /**
     * Lets the fragment reach the manager when handling results.
     */
    fun getAppUpdateManager(): AppUpdateManager? {
        return appUpdateManager
    }

    // install status: 2 downloading, 11 downloaded, 3 installing, 4 installed, 5 failed, 6 canceled
    override fun onStateUpdate(state: InstallState) {
        // Status 2 reads the progress counters and takes no other action.
        if (state.installStatus() == 2) {
            val bytesDownloaded = state.bytesDownloaded()
            val totalBytesToDownload = state.totalBytesToDownload()
        } else if (state.installStatus() == 11) {
            AppUpdateLog.d("GPUpdate 下载完成")
            // Installs as soon as the download completes while the listener is still registered.
            handleDownloaded()
        } else if (state.installStatus() == 3) {
            AppUpdateLog.d("GPUpdate 取消注册，start install，installing，installStatus：" + state.installStatus())
            // Statuses 3 to 6 all end listening, while 11 keeps it; any status outside these
            // branches is ignored.
            unregisterListener()
        } else if (state.installStatus() == 4) {
            AppUpdateLog.d("GPUpdate 取消注册，installed，installStatus：" + state.installStatus())
            unregisterListener()
        } else if (state.installStatus() == 5) {
            AppUpdateLog.d("GPUpdate 取消注册，install failed，installStatus：" + state.installStatus())
            unregisterListener()
        } else if (state.installStatus() == 6) {
            AppUpdateLog.d("GPUpdate 取消注册，canceled，click on 'cancel' in the notification bar，installStatus：" + state.installStatus())
            unregisterListener()
        }
    }

    /**
     * Also called by the fragment when the update page is canceled or fails, and when it is destroyed.
     */
    fun unregisterListener() {
        // Does nothing when the manager is null; also called by onStateUpdate on terminal
        // statuses.
        appUpdateManager?.unregisterListener(this)
    }
}
