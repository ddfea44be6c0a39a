package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Colours the status bar of an activity.
 */
object StatusBarUtils {

    /**
     * Sets the status bar's [color]; the bar's icons turn dark on a light colour so that they stay
     * readable.
     */
    @JvmStatic
    fun setColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val light = Color.alpha(color) > 0 &&
            (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) = setColor(activity, color)
}
