package com.galvavik.android.room.msg.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text (a mentioned name) in textColor on a pill of backgroundColor as tall as one line
 * of the message, centred on the text; the pill's ends are half circles.
 */
class RoundBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val lineHeight: Int,
) : ReplacementSpan() {

    private val paddingHorizontal: Float
        get() = lineHeight / 4f

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(text, start, end) + 2 * paddingHorizontal).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textWidth = paint.measureText(text, start, end)
        // The pill is one line high and centred on the text between its ascent and descent.
        val centerY = y + (paint.ascent() + paint.descent()) / 2
        val rect = RectF(x, centerY - lineHeight / 2f, x + textWidth + 2 * paddingHorizontal, centerY + lineHeight / 2f)
        val originalColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, lineHeight / 2f, lineHeight / 2f, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + paddingHorizontal, y.toFloat(), paint)
        paint.color = originalColor
    }
}
