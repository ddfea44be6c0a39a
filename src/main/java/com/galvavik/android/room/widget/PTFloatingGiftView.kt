/*
 * Shows one floating gift as an image with a gradient-filled count label. The layout is inflated
 * once in the constructor and attached to this LinearLayout, and bindGift fills it later. bindGift
 * must run after layout, because the gradient is sized from the label's current height.
 */
package com.galvavik.android.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.TextViewUtils
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.databinding.GalvavikViewFloatingGiftViewBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.widget.ui.textview.StrokeTextView

class PTFloatingGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: GalvavikViewFloatingGiftViewBinding? = null

    init {
        setupViews()
    }

    /**
     * The gradient runs top to bottom over the label's height, from yellow to orange, and is
     * clamped past both ends. Set on the label's paint, it fills the drawn text.
     */
    private fun applyGradient(sTextView: StrokeTextView) {
        val mGradient = LinearGradient(
            0f, 0f, 0f, sTextView.height.toFloat(),
            Color.parseColor("#FFE642"),
            Color.parseColor("#FF9300"),
            Shader.TileMode.CLAMP
        )
        val paint = sTextView.paint
        paint.shader = mGradient
    }

    private fun setupViews() {

        binding = GalvavikViewFloatingGiftViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Keeps the count on a single line and cuts long values with an ellipsis at the end.
        binding?.mGiftCountTextView?.ellipsize = TextUtils.TruncateAt.END
        binding?.mGiftCountTextView?.setLines(1)
    }

    fun bindGift(gift: GiftBean) {
        // Spaces pad the count on both sides, so a count of 5 shows as " x5 ".
        TextViewUtils.setText(binding?.mGiftCountTextView, " x${gift.count} ")
        PictureLoader.showImage(gift.img, binding?.mGiftImageView, ImageSourceType.MID_IMAGE)
        binding?.mGiftCountTextView?.let { applyGradient(it) }
    }
}
