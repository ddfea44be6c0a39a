/*
 * Replacement span that draws its text over a rounded, padded rectangle with its own text colour.
 * getSize reserves the padded width and stretches the font metrics so the line height includes the
 * vertical padding. draw then paints the background with either a solid colour or a diagonal
 * gradient, draws the text, and restores the Paint it borrowed.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * A null backgroundEndColor selects a solid fill of backgroundStartColor; a non-null one gives a
 * gradient between the two colours.
 */
class RoundedBackgroundSpan(
    private val backgroundStartColor: Int,
    private val backgroundEndColor: Int?,
    private val textColor: Int,
    private val cornerRadius: Float,
    private val paddingHorizontal: Float,
    private val paddingVertical: Float
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        fm?.let {
            val originalTop = it.top
            val originalBottom = it.bottom
            // The padding is truncated to Int, so a paddingVertical of 4.7 adds 4 pixels above and
            // 4 below to top, bottom, ascent and descent.
            it.top = originalTop - (paddingVertical.toInt())
            it.bottom = originalBottom + (paddingVertical.toInt())
            it.ascent -= paddingVertical.toInt()
            it.descent += paddingVertical.toInt()
        }
        // For example, text 50.6 px wide with paddingHorizontal 8 gives 50.6 + 16 = 66.6, which is
        // truncated to 66.
        return (textWidth + 2 * paddingHorizontal).toInt()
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
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        // Vertically the rect runs from the baseline plus ascent (a negative value) minus the
        // padding, down to the baseline plus descent plus the padding. Horizontally it spans the
        // text width plus the padding on both sides.
        val rect = RectF(
            x,
            y + paint.ascent() - paddingVertical,
            x + textWidth + 2 * paddingHorizontal,
            y + paint.descent() + paddingVertical
        )

        val originalShader = paint.shader
        val originalColor = paint.color

        // 绘制背景圆角矩形
        val shader = if (backgroundEndColor != null) {
            // The gradient runs from the rect's top-left corner to its bottom-right corner, and
            // CLAMP repeats the end colours outside that line.
            LinearGradient(
                rect.left, rect.top, rect.right, rect.bottom,
                backgroundStartColor, backgroundEndColor, Shader.TileMode.CLAMP
            )
        } else {
            // In the solid case the fill comes from the paint colour, and the shader that was on
            // the paint before the call is kept.
            paint.color = backgroundStartColor
            originalShader
        }
        paint.shader = shader
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 清除着色器
        paint.shader = null

        // 设置并绘制文字
        paint.color = textColor
        // The text starts after the left padding on the original baseline y; the shader is cleared
        // first so the gradient does not tint the text.
        canvas.drawText(text, start, end, x + paddingHorizontal, y.toFloat(), paint)

        // 恢复原始颜色和着色器状态
        paint.color = originalColor
        // Restoring the colour and shader lets later drawing that shares this Paint see the same
        // state it had before the call.
        paint.shader = originalShader
    }
}
