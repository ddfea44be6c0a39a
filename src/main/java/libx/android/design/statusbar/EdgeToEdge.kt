package libx.android.design.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Lays the window out behind the system bars, which become transparent, with light or dark icons.
 * The insets are then fitted by SystemBarCompat's listener.
 */
internal fun applyEdgeToEdge(window: Window, statusBarIsLight: Boolean, navigationBarIsLight: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION")
    window.navigationBarColor = Color.TRANSPARENT
    setLightBars(window, statusBarIsLight, navigationBarIsLight)
}

internal fun setupEdgeToEdge(activity: Activity, statusBarIsLight: Boolean, navigationBarIsLight: Boolean) {
    applyEdgeToEdge(activity.window, statusBarIsLight, navigationBarIsLight)
}

/**
 * Edge to edge for a fullscreen screen. With [noNotch] the content also takes the display
 * cutout (notch or waterdrop) along the short edges, as if the screen had none.
 */
internal fun enterFullscreen(activity: Activity, statusBarIsLight: Boolean, navigationBarIsLight: Boolean, noNotch: Boolean) {
    val window = activity.window
    applyEdgeToEdge(window, statusBarIsLight, navigationBarIsLight)
    if (noNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = attributes
    }
}
