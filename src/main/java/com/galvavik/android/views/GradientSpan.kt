package com.galvavik.android.views

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints the spanned text with a left-to-right gradient across [bounds] (the measured bounds of
 * that text).
 */
class GradientSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val bounds: Rect
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.shader = LinearGradient(
            0f, 0f, bounds.width().toFloat().coerceAtLeast(1f), 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
