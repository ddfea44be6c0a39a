/*
 * Supplies the look of the liveness screen after detection fails: colors, icons and sizes from app
 * resources, plus a blocking dialog whose only button closes the host activity.
 */
package libx.liveness

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.galvavik.android.R
import libx.liveness.core.ui.CircleProgressView
import libx.liveness.databinding.LivenessDialogDetectFailedBinding

class DetectFailedUiStyle(activity: FragmentActivity) : LivenessUiStyle(activity) {

    override val progressSize: Int
        get() = CircleProgressView.defaultSize(activity)

    /**
     * Every getter re-reads its resource on each access, and nothing is cached.
     */
    override val iconDrawable: Drawable?
        get() = ContextCompat.getDrawable(activity, R.drawable.mic_compare_duiqiicon)

    override val textColor: Int
        get() = ContextCompat.getColor(activity, R.color.color_000000)

    /**
     * The first and last entries use the same resource, so the gradient begins and ends on one
     * color.
     */
    override val gradientColors: IntArray
        get() = intArrayOf(
            ContextCompat.getColor(activity, R.color.color_FF0000),
            ContextCompat.getColor(activity, R.color.color_FB9E56),
            ContextCompat.getColor(activity, R.color.color_FF0000)
        )

    override val failIconDrawable: Drawable?
        get() = ContextCompat.getDrawable(activity, R.drawable.mic_compare_shibaiicon)

    override val buttonColor: Int
        get() = ContextCompat.getColor(activity, R.color.color_FF7441)

    /**
     * The dialog cannot be cancelled, so confirm is the only way out, and it dismisses the dialog
     * and then finishes the activity.
     */
    override fun showDialog(): AlertDialog {
        val binding = LivenessDialogDetectFailedBinding.inflate(LayoutInflater.from(activity))

        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        binding.confirm.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }

        // The dialog is shown here, so callers receive one that is already visible.
        dialog.show()
        return dialog
    }

    override val backgroundColor: Int
        get() = Color.parseColor("#ECECEC")
}
