/*
 * Long-press popup for another user's message, offering report, shield, mention and, when there is
 * text, copy. onViewClick routes each tap by view id, performs one action and dismisses the popup.
 * Report hands the user id to RoomInputViewModel in a coroutine. Shield stores the id locally with
 * a timestamp. Mention posts an input-panel event on the event bus. Copy writes the text to the
 * clipboard. showAboveAnchor measures the content and places the popup above the anchor, keeping
 * it clear of the screen's start edge.
 */
package com.galvavik.android.room.msg.ui.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import click.ViewActionListener
import app.inputpanel.InputPanelOptionHolder
import unnamed.UserBrief
import app.ui.ClickHelper
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLantaRenMsgLongClickPopupBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.model.InputPanelOptionType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch

class LantaRenMsgPopWindow(
    private val context: Context,
    private val userId: Long?,
    private val userName: String?,
    private val text: String,
    private val lantaRenCommonVM: RoomInputViewModel,
) : PopupWindow(context), ViewActionListener {

    private val binding: GalvavikLantaRenMsgLongClickPopupBinding =
        GalvavikLantaRenMsgLongClickPopupBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.getRoot()
        // Being focusable and outside-touchable with a non-null background lets a tap outside the
        // popup, or the back key, dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.reportTv.setText(ResourceUtils.getString(R.string.report))
        binding.shieldTv.setText(ResourceUtils.getString(R.string.gg_report_done))
        binding.atTv.setText(ResourceUtils.getString(R.string.gg_AT_buttonTitle))
        ClickHelper.setClickListener(
            this,
            binding.reportTv,
            binding.shieldTv,
            binding.atTv,
            binding.tvCopy
        )
        // The copy row and its divider are made visible only when text is non-empty.
        if (!TextUtils.isEmpty(text)) {
            binding.borderZero.setVisibility(View.VISIBLE)
            binding.tvCopy.setVisibility(View.VISIBLE)
        }
    }

    override fun onViewClick(view: View?, viewId: Int) {
        if (viewId == R.id.report_tv) {
            // emit is a suspending call, so it runs in the view model's scope. The popup is
            // dismissed without waiting for it, and a null id emits nothing.
            lantaRenCommonVM.viewModelScope.launch {
                getUserId()?.let {
                    lantaRenCommonVM.getLongValueA().emit(it)
                }

            }
            dismiss() // 关闭 PopupWindow
        } else if (viewId == R.id.shield_tv) {
            // 记录用户及当前时间
            userId?.let {
                GalvavikConfigSp.addReportUser(it, System.currentTimeMillis())
            }
            ToastUtil.showToastRes(R.string.gg_report_done_tip)
            dismiss()
        } else if (viewId == R.id.at_tv) {
            // A UserBrief is built only when both id and name are non-null. Otherwise the panel is
            // opened with a null mention list rather than an empty one.
            val user = getUserId()?.let { userId ->
                userName?.let { nickname ->
                    UserBrief
                        .newBuilder()
                        .setUid(userId)
                        .setNickname(nickname)
                        .build()
                }
            }
            var followUser = ArrayList<UserBrief>()
            if (user != null) {
                followUser.add(user)
            }
            EventBusProxy.post(
                InputPanelOptionHolder(
                    InputPanelOption(
                        InputPanelOptionType.INPUT_PANEL_SHOW_WITH_AT,
                        if (followUser.size > 0) {
                            followUser.toList()
                        } else null
                    )
                )
            )
            dismiss()
        } else if (viewId == R.id.tv_copy) {
            var clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showToastRes(R.string.gg_chat_copied_tip)
            AppEventReporter.reportMsgPressOperate(1, 1006, "")
            dismiss()
        }
    }

    fun getUserId(): Long? {
        return userId
    }


    fun showAboveAnchor(anchor: View) {
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        // showAsDropDown places the popup below the anchor, so subtracting the anchor height, the
        // popup height and a 2 dp gap lifts it above the anchor.
        val yOffset =
            -(anchor.height + contentView.measuredHeight + ResourceUtils.dpToPx(2f))

        val padding = DensityUtils.dp2px(16f)

        val isRtl = FragmentUtils.isRtl(context)
        // How far a centred popup overhangs each side of the anchor. For example, a 200 px popup
        // over a 100 px anchor gives 50.
        val xLeft = (contentView.measuredWidth - anchor.width) / 2
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val srcX = location[0] //此刻锚点位置的坐标

        // Switches to edge-aligned placement when a centred popup would start closer than padding
        // to the screen edge. For example, an anchor at x 40 with overhang 50 and padding 48 gives
        // 40 - 50 < 48.
        val shouldUseMarginStart =
            if (xLeft > 0 && srcX - xLeft < padding) true else false
        val gravity = if (isRtl) Gravity.END else Gravity.START
        if (shouldUseMarginStart) {
            // In that example left is -8, so the x offset of 8 puts the popup's start 48 px from
            // the edge. The arrow margin left + anchor.width / 2 (42) then lands under the anchor
            // centre, before the 13 dp shift.
            val left = srcX - padding
            val lpt = binding.ivTri.layoutParams
            val lpLinted = lpt as LinearLayout.LayoutParams
            lpLinted.gravity = Gravity.START
            lpLinted.marginStart = left + anchor.width / 2 - DensityUtils.dp2px(13f)
            showAsDropDown(anchor, -left, yOffset, 0)
        } else {
            // Otherwise the popup is centred over the anchor, using END gravity in RTL layouts and
            // START otherwise.
            showAsDropDown(
                anchor,
                (anchor.width - contentView.measuredWidth) / 2,
                yOffset, gravity
            )
        }
    }

}
