package com.widget.ui.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * Text drawn twice: first as an outline of the stroke colour and width, then filled with the text
 * colour on top. A width of 0 draws no outline.
 */
open class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MicoTextView(context, attrs, defStyleAttr) {

    private var strokeColor = 0
    private var strokeWidth = 0f
    private var drawingStroke = false

    fun setStrokeColor(color: Int, width: Float) {
        strokeColor = color
        strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            val fillColors = textColors
            val p = paint
            val shader = p.shader
            drawingStroke = true
            p.shader = null
            p.style = Paint.Style.STROKE
            p.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            p.style = Paint.Style.FILL
            p.shader = shader
            setTextColor(fillColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    // Swapping colours for the outline pass must not schedule another draw.
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
