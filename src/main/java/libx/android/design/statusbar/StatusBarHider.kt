/*
 * Hides the activity's status bar, and the navigation bar too when asked, through the window's
 * insets controller, and lets the hidden bars reappear for a while when the user swipes from the
 * edge.
 */
package libx.android.design.statusbar

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal fun hideStatusBars(activity: Activity, hideNavigationBar: Boolean) {
    var mask = WindowInsetsCompat.Type.statusBars()
    if (hideNavigationBar) {
        mask = mask or WindowInsetsCompat.Type.navigationBars()
    }
    if (mask != 0) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.hide(mask)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
