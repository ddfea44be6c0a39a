/*
 * Shows one colored text label. setData sets the text, the fill color, the text color and a size
 * preset in a single call.
 */
package com.galvavik.android.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.dpToPxInt
import app.ui.ClickHelper
import app.ui.TextViewUtils
import com.galvavik.android.databinding.ViewSubTagViewBinding
import com.galvavik.android.model.UserTagStyle

class UserSubTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewSubTagViewBinding =
        ViewSubTagViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(
        tag: String,
        @ColorInt bgColor: Int,
        @ColorInt textColor: Int,
        style: UserTagStyle
    ) {
        binding.tvLabel.text = tag
        (binding.tvLabel.background as? GradientDrawable)?.setColor(bgColor)
        binding.tvLabel.setTextColor(textColor)

        // The 12dp preset uses text size 8 with 4dp side padding, and the 14dp preset uses size 10
        // with 5dp. Top and bottom padding are kept as they are, and any other style, including
        // the 16dp one, changes none of the sizes.
        when (style) {
            UserTagStyle.STYLE_HEIGHT12_TEXT8 -> {
                ClickHelper.setHeight(binding.tvLabel, 12.dpToPxInt(), true)
                TextViewUtils.setTextSize(binding.tvLabel, 8)
                binding.tvLabel.setPaddingRelative(
                    4.dpToPxInt(),
                    binding.tvLabel.paddingTop,
                    4.dpToPxInt(),
                    binding.tvLabel.paddingBottom
                )
            }

            UserTagStyle.STYLE_HEIGHT14_TEXT10 -> {
                ClickHelper.setHeight(binding.tvLabel, 14.dpToPxInt(), true)
                TextViewUtils.setTextSize(binding.tvLabel, 10)
                binding.tvLabel.setPaddingRelative(
                    5.dpToPxInt(),
                    binding.tvLabel.paddingTop,
                    5.dpToPxInt(),
                    binding.tvLabel.paddingBottom
                )
            }

            else -> {}
        }
    }
}
