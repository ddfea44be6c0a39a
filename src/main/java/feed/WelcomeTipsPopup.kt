/*
 * A short-lived tip bubble inflated from a view binding, shown above an anchor view and dismissed
 * after 3000 ms. Arabic language mirrors both the entry animation and the horizontal gravity.
 */
package feed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ThemeRes
import com.galvavik.android.databinding.GalvavikFeedWelcomeTipsBinding

class WelcomeTipsPopup(context: Context) : PopupWindow(context) {
    private val binding = GalvavikFeedWelcomeTipsBinding.inflate(LayoutInflater.from(context))
    private val offsetDp = 16

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With the transparent background set above, a tap outside closes the popup early.
        isOutsideTouchable = true
        animationStyle = if (AppCommonSp.isArabicLanguage()){
            ThemeRes.popupAnimRtl
        }else{
            ThemeRes.popupAnimLtr
        }
    }


    fun showAtAnchor(anchor: View) {
        // The net horizontal inset is 16dp minus 8dp, i.e. 8dp from the start or end edge.
        var offset = ResourceUtils.dpToPx(offsetDp) - ResourceUtils.dpToPx(8f)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Anchor's screen top minus its measured height minus 6dp, which lifts the popup above the
        // anchor. An unmeasured anchor contributes height 0.
        val yPos = location[1] - anchor.measuredHeight - ResourceUtils.dpToPx(6f)
        if (AppCommonSp.isArabicLanguage()){
            showAtLocation(anchor, Gravity.START or Gravity.TOP, offset, yPos)
        }else{
            showAtLocation(anchor, Gravity.END or Gravity.TOP, offset, yPos)
        }
        anchor.postDelayed({
            dismissPopup(this)
        }, 3000)

    }

    private fun dismissPopup(popup: WelcomeTipsPopup) {
        popup.dismiss()
    }
}
