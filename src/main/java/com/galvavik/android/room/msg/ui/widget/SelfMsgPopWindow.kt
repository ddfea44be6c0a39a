/*
 * Long-press popup for a message with a single copy action, placed above the anchor view and
 * centred on it. Tapping copy puts the message text on the clipboard, shows a toast, reports the
 * operation and dismisses the popup.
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
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLantaRenMsgLongClickPopupMeBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.sys.AppEventReporter

class SelfMsgPopWindow(
    private val context: Context,
    private val userId: Long?,
    private val userName: String?,
    private val text: String,
    private val lantaRenCommonVM: RoomInputViewModel,
) : PopupWindow(context) {

    private val binding: GalvavikLantaRenMsgLongClickPopupMeBinding =
        GalvavikLantaRenMsgLongClickPopupMeBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.getRoot()
        // Focusable and outside-touchable with a transparent background, so a tap outside or the
        // back key closes it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvCopy.setOnClickFunction { copyText(it) }
    }

    private fun copyText(view: View) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.showToastRes(R.string.gg_chat_copied_tip)
        AppEventReporter.reportMsgPressOperate(1, 1006, "")
        dismiss()
    }


    fun showAtAnchor(anchor: View) {
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        // Negative when the popup is wider than the anchor. For example, a 100 px anchor and a 200
        // px popup give -50, which centres the popup over the anchor.
        val xLeft = (anchor.width - contentView.measuredWidth) / 2
        // Lifts the popup from below the anchor to above it, leaving a 4 dp gap.
        val yOffset = -(anchor.height + contentView.measuredHeight + ResourceUtils.dpToPx(4f))
        if (FragmentUtils.isRtl(context)) {
            showAsDropDown(anchor, xLeft, yOffset, Gravity.END)
        } else {
            showAsDropDown(anchor, xLeft, yOffset, Gravity.START)
        }
    }

}
