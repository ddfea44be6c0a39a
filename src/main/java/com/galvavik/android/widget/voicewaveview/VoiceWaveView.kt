package com.galvavik.android.widget.voicewaveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

/**
 * The wave of a voice recording: one bar per [setAmplitude] call, [lineWidth] wide and
 * [lineSpace] apart, laid out from the side [setShowGravity] names and centred vertically.
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val amplitudes = mutableListOf<Int>()
    private var showGravity = Gravity.START or Gravity.CENTER_VERTICAL
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    val lineWidth: Int = (2 * density).toInt()
    val lineSpace: Int = (2 * density).toInt()

    fun setShowGravity(gravity: Int) {
        showGravity = gravity
        invalidate()
    }

    /** Adds a bar; the caller invalidates the view to show it. */
    fun setAmplitude(amplitude: Int) {
        amplitudes.add(amplitude)
    }

    fun reset() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (amplitudes.isEmpty()) return
        paint.strokeWidth = lineWidth.toFloat()
        val centerY = height / 2f
        val maxHalf = height / 2f - lineWidth
        // Amplitudes are scaled against the loudest bar so far; the minimum bar stays visible.
        val loudest = amplitudes.maxOrNull()?.coerceAtLeast(1) ?: 1
        val step = (lineWidth + lineSpace).toFloat()
        val fromEnd = (showGravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.END
        amplitudes.forEachIndexed { i, amplitude ->
            val half = (maxHalf * amplitude / loudest).coerceAtLeast(lineWidth / 2f)
            val x = if (fromEnd) width - lineWidth / 2f - i * step else lineWidth / 2f + i * step
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
        }
    }
}
