/*
 * Sets whether the status and navigation bars use a light appearance through
 * WindowInsetsControllerCompat, and a null flag leaves that bar unchanged. Below API 26 (O) only
 * the status bar flag is applied and the navigation flag is dropped.
 */
package libx.android.design.statusbar

import android.os.Build
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

fun setLightBars(window: Window?, statusBarIsLight: Boolean?, navigationBarIsLight: Boolean?) {
    // Nothing is done without a window, or when both flags are null.
    if (window == null || (statusBarIsLight == null && navigationBarIsLight == null)) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (statusBarIsLight != null) {
            controller.isAppearanceLightStatusBars = statusBarIsLight
        }
        if (navigationBarIsLight != null) {
            controller.isAppearanceLightNavigationBars = navigationBarIsLight
        }
    } else if (statusBarIsLight != null) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = statusBarIsLight
    }
}
