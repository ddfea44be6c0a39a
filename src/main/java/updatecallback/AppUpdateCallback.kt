package updatecallback

import libx.android.appupdate.gp.callback.AppUpdateErrorType
import updatemanager.AppUpdateManager

/**
 * What an app update reports back: download progress, the moment the install can be shown, and
 * why it ended without an update.
 */
abstract class AppUpdateCallback {

    /** [process] is the share downloaded, 0 to 100. */
    open fun onDownloadProgress(process: Int) {
    }

    open fun onShowInstallUI(updateManager: AppUpdateManager) {
    }

    open fun onUpdateError(updateManager: AppUpdateManager, result: AppUpdateErrorType, info: String) {
    }

    /** True when the caller handles the update itself. */
    open fun interceptUpdate(updateManager: AppUpdateManager): Boolean = false

    /** The app's name, shown while it updates. */
    abstract fun getAppName(): String
}
