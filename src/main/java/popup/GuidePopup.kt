package popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikGuideMatchTipsBinding

/**
 * The bubble of the home page's text-match guide: it shows its tip below the entry it points at
 * and closes on a tap outside it.
 */
class GuidePopup(private val activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    private val binding = GalvavikGuideMatchTipsBinding.inflate(activity.layoutInflater)

    init {
        binding.flFeedWelcome.setText(R.string.guide_text_match_tip)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView = binding.root
        isOutsideTouchable = true
        isFocusable = true
    }

    /** Shows the bubble under [anchor], centred on it; nothing while the page is going away. */
    fun showAt(anchor: View) {
        if (activity.isFinishing || activity.isDestroyed || anchor.windowToken == null) return
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOff = (anchor.width - contentView.measuredWidth) / 2
        showAsDropDown(anchor, xOff, 0, Gravity.START)
    }
}
