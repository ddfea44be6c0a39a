/*
 * Defines the liveness screen's look: subclasses supply sizes, colors and drawables using the
 * given activity, and either show a dialog or return null.
 */
package libx.liveness

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

abstract class LivenessUiStyle(val activity: FragmentActivity) {
    abstract val progressSize: Int
    abstract val iconDrawable: Drawable?
    abstract val textColor: Int
    abstract val gradientColors: IntArray
    abstract val failIconDrawable: Drawable?
    abstract val buttonColor: Int
    abstract val backgroundColor: Int
    abstract fun showDialog(): AlertDialog?
}
