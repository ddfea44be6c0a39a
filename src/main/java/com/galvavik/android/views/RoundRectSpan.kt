package com.galvavik.android.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded rectangle filled with a left-to-right gradient from [startColor] to
 * [endColor] (colour strings such as "#FF8A00"). [textBounds] is the measured size of the text;
 * the rectangle adds a small margin around it. A colour string that does not parse takes the
 * text's own colour.
 */
class RoundRectSpan(
    private val startColor: String,
    private val endColor: String,
    private val textBounds: Rect
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * PADDING).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + 2 * PADDING
        val height = maxOf(textBounds.height().toFloat(), paint.textSize) + 2 * PADDING
        val rectTop = y + paint.fontMetrics.ascent - PADDING
        val rect = RectF(x, rectTop, x + width, rectTop + height)
        val textColor = paint.color
        val background = Paint(paint).apply {
            style = Paint.Style.FILL
            shader = LinearGradient(
                rect.left, 0f, rect.right, 0f,
                parse(startColor, textColor), parse(endColor, textColor), Shader.TileMode.CLAMP
            )
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, background)
        paint.color = Color.WHITE
        canvas.drawText(text ?: return, start, end, x + PADDING, y.toFloat(), paint)
        paint.color = textColor
    }

    private fun parse(color: String, fallback: Int): Int =
        runCatching { Color.parseColor(color) }.getOrDefault(fallback)

    private companion object {
        const val PADDING = 6f
    }
}
