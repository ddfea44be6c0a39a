/*
 * While running, the self-reposting createCircle runnable calls newCircle every speed ms, which
 * records a start time and invalidates. onDraw then turns each start time's age into a radius and
 * alpha, drops circles whose age reached duration, and keeps scheduling redraws only while any
 * circle remains. stop and detaching from the window end circle creation.
 */
package com.galvavik.android.room.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * The ripple behind a speaking seat: while running, a new circle starts every [setSpeed] ms at the
 * initial radius and grows to the max radius over [setDuration] ms, fading out as it grows.
 */
class LiveWaterAnim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleStarts = ArrayList<Long>()
    private var duration = 2000L
    private var speed = 500L
    private var initialRadius = 0f
    private var maxRadius = 0f
    private var interpolator: Interpolator = LinearInterpolator()
    private var running = false
    private var lastCreateTime = 0L

    /**
     * Reposts itself only while running is true, so clearing the flag ends the chain even if a
     * post is already queued.
     */
    private val createCircle = object : Runnable {
        override fun run() {
            if (running) {
                newCircle()
                postDelayed(this, speed)
            }
        }
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setSpeed(speed: Long) {
        this.speed = speed
    }

    fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setInitialRadius(radius: Float) {
        initialRadius = radius
    }

    fun setMaxRadius(radius: Float) {
        maxRadius = radius
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun start() {
        if (!running) {
            running = true
            createCircle.run()
        }
    }

    /** Stops starting circles; those already growing finish. */
    fun stop() {
        running = false
        removeCallbacks(createCircle)
    }

    private fun newCircle() {
        val now = System.currentTimeMillis()
        // Skips a start closer than speed to the previous one, such as a quick stop then start,
        // though the runnable still reposts.
        if (now - lastCreateTime < speed) return
        circleStarts.add(now)
        lastCreateTime = now
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.currentTimeMillis()
        // A maxRadius of zero or less falls back to half the shorter side, e.g. 50 for a 200 by
        // 100 view.
        val max = if (maxRadius > 0f) maxRadius else minOf(width, height) / 2f
        val iterator = circleStarts.iterator()
        while (iterator.hasNext()) {
            // Example: duration 2000, a circle 500 ms old, linear interpolator, initialRadius 10,
            // max 50 gives fraction 0.25, radius 20, alpha 191.
            val fraction = (now - iterator.next()).toFloat() / duration
            if (fraction >= 1f) {
                iterator.remove()
                continue
            }
            val progress = interpolator.getInterpolation(fraction)
            val radius = initialRadius + (max - initialRadius) * progress
            paint.alpha = ((1f - progress) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
        if (circleStarts.isNotEmpty()) {
            // Redraws about every 16 ms only while circles are alive, so an idle view stops
            // drawing.
            postInvalidateDelayed(16)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
