/*
 * Shows a popup above a chat message with a copy action for the message text. The constructor
 * builds the layout and wires the copy button, and callers then position it with showAboveAnchor.
 */
package com.galvavik.android.room.msg.ui.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLantaRenMsgLongClickPopupMeBinding
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel

class LantaRenMsgPopWindowMe(
    val context: Context,
    private val userId: Long?,
    private val userName: String?,
    val text: String,
    private val lantaRenCommonVM: RoomInputViewModel
) : PopupWindow(context) {

    private val binding =
        GalvavikLantaRenMsgLongClickPopupMeBinding.inflate(LayoutInflater.from(context))

    /**
     * Focusable and outside-touchable, so the popup takes touches and a tap outside it closes it.
     * The transparent background keeps the layout's own look.
     */
    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The copy tap puts the text on the clipboard as plain text labelled "text". It then shows
        // a toast, reports the event and dismisses the popup.
        binding.tvCopy.setClickAction {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtil.showToastRes(R.string.copy_success)
            AppEventReporter.reportMsgPressOperate(actionType = 1, toUid = "", source = 1006)
            dismiss()
        }
    }

    /**
     * Measures the popup before showing it, since it has not been laid out yet and its measured
     * size would otherwise be zero.
     */
    fun showAboveAnchor(anchor: View) {
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // This centres the popup over the anchor. For example, an anchor 200 px wide and a popup
        // 120 px wide give an x offset of 40.
        val xOffset = (anchor.width - contentView.measuredWidth) / 2
        // showAsDropDown places the popup below the anchor, so this negative offset lifts it above
        // the anchor with a 4dp gap. For example, an anchor 100 px high, a popup 60 px high and a
        // 4dp gap of 8 px give -168.
        val yOffset = -(anchor.height + contentView.measuredHeight + ResourceUtils.dp(4f))

        // The gravity decides which anchor edge the x offset is measured from. END is used in
        // right-to-left layouts and START otherwise.
        if (FragmentUtils.isRtl(context)) {
            showAsDropDown(anchor, xOffset, yOffset, Gravity.END)
        } else {
            showAsDropDown(anchor, xOffset, yOffset, Gravity.START)
        }
    }
}
