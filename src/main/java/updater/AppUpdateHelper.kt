package updater

import androidx.fragment.app.FragmentActivity
import libx.android.appupdate.gp.GoogleUpdateFragment
import updatecallback.AppUpdateCallback

/**
 * Starts the store's in-app update check for an activity.
 */
object AppUpdateHelper {

    private const val TAG = "GoogleUpdateFragment"

    /**
     * Adds the update fragment to [activity] once; it checks the store when created and again on
     * each resume. [isFullScreen] asks for the immediate (full-screen) update where the store
     * allows it.
     */
    fun checkUpdate(
        activity: FragmentActivity,
        isFullScreen: Boolean = false,
        callback: AppUpdateCallback? = null
    ) {
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag(TAG) != null) return
        manager.beginTransaction()
            .add(GoogleUpdateFragment(isFullScreen, callback), TAG)
            .commitAllowingStateLoss()
    }
}
