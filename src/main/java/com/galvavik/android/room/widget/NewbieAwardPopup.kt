/*
 * Shows a popup above an anchor view with the newcomer on-mic reward tip, where a diamond icon
 * replaces a placeholder in the text. showAt first measures the filled-in content, because the
 * popup has not been laid out yet. It uses that size to choose between a bubble to the right of
 * the anchor with a left arrow, or one to its left with a right arrow. The choice is judged
 * differently for Arabic. The content is then shown invisible and scaled in on the next frame, and
 * dismissWithAnimation shrinks and fades it before calling dismiss.
 */
package com.galvavik.android.room.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import newbie.award.NewbieOnMicAwardInfo
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.PopTipNewbieOnMicAwardBinding
import com.galvavik.android.main.chat.utils.SpannableHelper
import dimens.dpToPxInt
import app.settings.AppCommonSp

/**
 * 新人上麦奖励提示 Popup
 * 显示新人上麦的奖励
 */
@SuppressLint("UseKtx")
class NewbieAwardPopup(private val context: Context, private val data: NewbieOnMicAwardInfo) :
    PopupWindow(context) {

    private val binding = PopTipNewbieOnMicAwardBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // 设置透明背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 在指定view上方显示Popup
     */
    fun showAt(anchor: View) {
        val locations = IntArray(2)
        anchor.getLocationOnScreen(locations)
        val anchorX = locations[0]

        // The first format argument is data.maxProcess divided by 60, turned into text; the second
        // is the reward amount as given.
        val tips = ResourceUtils.getString(ResourceIds3.newbieOnMicAwardTip, (data.maxProcess/60).toString(), data.rewardAmount)
        val span = SpannableStringBuilder(tips)

        // Swaps the "[diamond]" placeholder in the formatted tip for the diamond icon, so the
        // resource string must contain that exact token for the icon to appear.
        SpannableHelper.addIconPlaceholder(span, "[diamond]", AppResourceIds.iconDiamond, 14f)

        binding.tvTip.text = span

        // Measures with no size limit so the content reports its natural width and height, which
        // the placement maths below needs before anything is on screen.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val viewWidth = binding.root.measuredWidth
        val viewHeight = binding.root.measuredHeight

        // isKeepLeft true means the bubble sits to the right of the anchor with its arrow on the
        // left. For non-Arabic it needs room from anchorX plus 10dp to the screen edge: with a
        // screen of 1080, anchorX 800, 10dp = 30 and width 300, 1080 - 830 = 250 < 300, so it
        // flips. For Arabic the right side is used only when the left side is too narrow.
        val isKeepLeft = if (!AppCommonSp.isArabicLanguage()) {
            ResourceUtils.getScreenWidth() - (anchorX + 10f.dpToPxInt()) >= viewWidth
        } else {
            anchorX < viewWidth + 2f.dpToPxInt() // 左侧空间不足则翻转

        }

        // 根据可用空间决定显示位置
        val xOffset = if (isKeepLeft) {
            // showAsDropDown offsets from the anchor's bottom-left corner, so this moves the
            // bubble 10dp right of the anchor's left edge; the other branch puts it fully left of
            // that edge with a 2dp gap.
            10f.dpToPxInt()
        } else {
            -(viewWidth + 2f.dpToPxInt())
        }

        // Lifts the popup by its own height plus the anchor height, so its bottom lines up with
        // the anchor's top instead of dropping below it.
        val yOffset = -(viewHeight + anchor.height)

        if (isKeepLeft) {
            binding.contentLayout.setBackgroundResource(AppResourceIds.bgTipArrowLeft)
        } else {
            binding.contentLayout.setBackgroundResource(AppResourceIds.bgTipArrowRight)
        }

        // 入场动画前先隐藏
        contentView.visibility = View.INVISIBLE
        // 显示Popup
        showAsDropDown(anchor, xOffset, yOffset)

        // 实现动画
        contentView.post {
            // Runs after layout so contentView width and height are known for the pivot; hiding it
            // first keeps a full-size frame from flashing before the scale starts.
            playEnterAnimation(isKeepLeft,this)
        }
    }

    fun dismissWithAnimation() {
        // Does nothing when not showing, so a second call never animates a view that is already
        // gone.
        if (!isShowing) return
        // 执行退场动画
        contentView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                // dismiss runs only after the 200ms shrink and fade ends.
                dismissQuietly(this)
            }
            .start()
    }

    private companion object {
        fun dismissQuietly(popup: NewbieAwardPopup) {
            // Any Throwable from dismiss is swallowed, so the animation end action cannot crash.
            try {
                popup.dismiss()
            } catch (ignored: Throwable) {

            }
        }

        fun playEnterAnimation(isKeepLeft: Boolean, popup: NewbieAwardPopup) {
            // 设置 pivot 位置和动画
            if (isKeepLeft) {
                // pivot 设在左下角
                popup.contentView.pivotX = 0f
            } else {
                // pivot 设在右下角
                popup.contentView.pivotX = popup.contentView.width.toFloat()
            }
            // Pivot at the bottom edge, on the arrow's side, so the bubble grows out of the arrow
            // toward the anchor.
            popup.contentView.pivotY = popup.contentView.height.toFloat()

            // 设置动画
            popup.contentView.visibility = View.VISIBLE
            // Scale is reset to 0 here, after the view is made visible, and the animation then
            // grows it to full size over 400ms.
            popup.contentView.scaleX = 0f
            popup.contentView.scaleY = 0f

            // 播放动画
            popup.contentView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(400)
                .start()
        }

    }
}
