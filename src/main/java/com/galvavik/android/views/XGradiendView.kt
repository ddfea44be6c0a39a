package com.galvavik.android.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose glyphs are painted with a two-colour linear gradient: left to right when
 * horizontal, else top to bottom.
 */
open class XGradiendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradient: Triple<Int, Int, Boolean>? = null

    fun setGradient(startColor: Int, endColor: Int, horizontal: Boolean) {
        gradient = Triple(startColor, endColor, horizontal)
        applyShader(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyShader(w, h)
    }

    private fun applyShader(w: Int, h: Int) {
        val (start, end, horizontal) = gradient ?: return
        val x1 = if (horizontal) w.toFloat() else 0f
        val y1 = if (horizontal) 0f else h.toFloat()
        paint.shader = LinearGradient(0f, 0f, x1, y1, start, end, Shader.TileMode.CLAMP)
    }
}
