/*
 * Paints covered text with a two-colour gradient by setting a fresh LinearGradient shader on the
 * paint each time the span's draw state is updated.
 */
package com.galvavik.android.room.msg.ui.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val lineHeight: Int,
    private val gradientWidth: Float = 0f,
    private val gradientStart: Float = 0f,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // With the default gradientWidth of 0 the gradient runs vertically across lineHeight, and
        // CLAMP keeps the end colours beyond it.
        paint?.shader = LinearGradient(
            gradientStart, 0f, gradientStart + gradientWidth, lineHeight.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
