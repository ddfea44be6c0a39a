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
 * A link text drawn on a rounded background that runs from [startColor] to [endColor] (colour
 * strings such as "#FF7A45"); [textBounds] are the text's measured bounds, which size the
 * background. A colour that does not parse leaves the background white.
 */
class RoundRectSpan(
    private val startColor: String,
    private val endColor: String,
    private val textBounds: Rect,
) : ReplacementSpan() {

    private val padding = textBounds.height() / 2f

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + 2 * padding
        val rect = RectF(x, top.toFloat(), x + width, bottom.toFloat())
        val textColor = paint.color
        val background = Paint(paint).apply {
            shader = LinearGradient(rect.left, 0f, rect.right, 0f, parse(startColor), parse(endColor), Shader.TileMode.CLAMP)
        }
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, background)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }

    private fun parse(color: String): Int = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Color.WHITE
    }
}
