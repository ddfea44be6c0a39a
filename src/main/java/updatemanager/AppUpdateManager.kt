package updatemanager

import updateinstall.installSafely
import com.google.android.play.core.appupdate.AppUpdateManager as StoreUpdateManager

/**
 * The app's handle on one update: the store's update manager behind it, handed to the update
 * callback so that it can start the install.
 */
class AppUpdateManager(private val storeManager: StoreUpdateManager) {

    fun startInstall() {
        storeManager.installSafely("AppUpdateManager.startInstall")
    }
}
