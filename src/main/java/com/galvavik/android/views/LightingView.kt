package com.galvavik.android.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A band of light that sweeps across the view, start to end, a given number of times.
 */
open class LightingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var offset = -1f
    private var animator: ValueAnimator? = null

    /** Sweeps [times] times, each sweep taking [duration] ms. */
    fun startLighting(duration: Long, times: Int) {
        animator?.cancel()
        if (times <= 0) return
        animator = ValueAnimator.ofFloat(-1f, 1f).apply {
            this.duration = duration
            repeatCount = times - 1
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun startShine(duration: Long, times: Int) = startLighting(duration, times)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), h.toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#80FFFFFF"), Color.TRANSPARENT),
            floatArrayOf(0.35f, 0.5f, 0.65f), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val running = animator?.isRunning == true
        if (!running || paint.shader == null) return
        shaderMatrix.setTranslate(offset * width, 0f)
        paint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
