package com.widget.ui.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.widget.ui.textview.MicoTextView

/**
 * Text view whose glyphs can be painted with a two-colour linear gradient, left to right when
 * horizontal, else top to bottom, across the view. clearGradient() goes back to the text colour.
 */
open class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MicoTextView(context, attrs, defStyleAttr) {

    private var startColor = 0
    private var endColor = 0
    private var horizontal = true
    private var hasGradient = false

    fun setGradientColors(startColor: Int, endColor: Int, horizontal: Boolean) {
        this.startColor = startColor
        this.endColor = endColor
        this.horizontal = horizontal
        hasGradient = true
        applyShader(width, height)
        invalidate()
    }

    fun clearGradient() {
        hasGradient = false
        paint.shader = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyShader(w, h)
    }

    private fun applyShader(w: Int, h: Int) {
        if (!hasGradient) return
        val x1 = if (horizontal) w.toFloat() else 0f
        val y1 = if (horizontal) 0f else h.toFloat()
        paint.shader = LinearGradient(0f, 0f, x1, y1, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
