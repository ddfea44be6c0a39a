/*
 * Popup that shows the beauty tips layout above an anchor view. The constructor inflates the
 * binding, makes its root the content view, sets a transparent background, allows touches outside
 * and applies the tips animation. showAtAnchor measures the content with no size limits. It
 * centers the popup horizontally on the anchor and lifts it above the anchor with an 8dp gap,
 * using END gravity when the context is right-to-left.
 */
package tips.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikLayoutRallaLiaBeautyTipsBinding

/**
 * 美颜功能引导提示弹窗
 * 用于提示用户使用美颜功能
 */
class BeautyTipsPopup(private val context: Context?) : PopupWindow(context) {
    
    private val binding: GalvavikLayoutRallaLiaBeautyTipsBinding = GalvavikLayoutRallaLiaBeautyTipsBinding.inflate(
        LayoutInflater.from(context)
    )
    
    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = StyleResourceIds.tipsPopupAnimation
    }
    
    /**
     * 显示弹窗
     * @param anchor 锚点视图
     */
    fun showAtAnchor(anchor: View) {
        // 先测量内容视图以获取实际高度和宽度
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        
        // These measured sizes are valid only after the measure call above. The anchor's measured
        // size is read as-is, so an anchor not yet measured counts as 0.
        val popupWidth = binding.root.measuredWidth
        val popupHeight = binding.root.measuredHeight
        
        // 计算弹窗位置：在锚点视图上方
        // xOff: 让弹窗水平居中对齐锚点视图
        val xOff = (anchor.measuredWidth - popupWidth) / 2
        // yOff: 负数表示向上偏移，确保弹窗显示在锚点视图上方
        val yOff = -(anchor.measuredHeight + popupHeight + DensityUtils.dpToPx(8f))
        
        // gravity: RTL 布局下使用 END，否则使用 START
        val gravity = if (FragmentUtils.isRtl(context)) Gravity.END else Gravity.START
        
        // Example, assuming 8dp is 24px: an anchor of 200x100 and a popup of 120x60 give xOff =
        // (200-120)/2 = 40 and yOff = -(100+60+24) = -184. Starting from the anchor's bottom at
        // 100, the popup spans -84 to -24, which ends 24px above the anchor's top.
        showAsDropDown(
            anchor,
            xOff,
            yOff,
            gravity
        )
    }
}
