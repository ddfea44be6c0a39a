/*
 * Draws a circular gift control in three layers: a yellow progress arc that starts at twelve
 * o'clock and runs clockwise, a drawable rotated about the view centre, and a static frame
 * drawable on top. Callers drive it through setAnimProgress, as a fraction from 0 to 1, and
 * setAnimRotation, in degrees. The dirty flag means several updates before the next draw cause
 * only one invalidate. The arc rectangle and drawable bounds are recomputed only when the view
 * size changes.
 */
package com.galvavik.android.room.widget.sendgift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import com.galvavik.android.AppResourceIds
import libx.android.design.core.abs.AbsView
import app.design.util2.dpToPx

/**
 * 礼物赠送 相关信息控制View
 */
class GiftSendAnimControlView : AbsView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    private var staticDrawable: Drawable? = null
    private var rotatingDrawable: Drawable? = null

    private var lastWidth = 0
    private var lastHeight = 0


    /**
     * True until a draw finishes; setters invalidate only when it is false, so updates made before
     * the next frame share one invalidate.
     */
    private var dirty = true

    private var progress: Float = 0f
    private var rotation: Float = 0f

    constructor(context: Context) : super(context) {
        initResources(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initResources(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initResources(context)
    }

    private fun initResources(context: Context) {

        paint.style = Paint.Style.STROKE
        paint.color = 0xFFFFEF00.toInt() // 亮黄色
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = dpToPx(5f)

        rotatingDrawable = ContextCompat.getDrawable(context, AppResourceIds.giftControlRotate)
        staticDrawable = ContextCompat.getDrawable(context, AppResourceIds.giftControlFrame)
    }

    private fun saveLayer(canvas: Canvas, w: Int, h: Int): Int {
        return canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height

        // Starts at 0 by 0, so the first draw at a real size sets the bounds; after that they
        // change only on a resize.
        if (lastWidth != w || lastHeight != h) {
            lastWidth = w
            lastHeight = h
            val stroke = dpToPx(4f)
            arcRect.set(0f, 0f, w.toFloat(), h.toFloat())
            // Inset by 4dp on each side: at 100 by 100 px with 4dp = 12 px, the arc and the
            // rotating drawable use 12 to 88.
            arcRect.inset(stroke, stroke)

            staticDrawable?.setBounds(0, 0, w, h)

            rotatingDrawable?.setBounds(
                arcRect.left.toInt(),
                arcRect.top.toInt(),
                arcRect.right.toInt(),
                arcRect.bottom.toInt()
            )
        }

        // Each layer is drawn in its own offscreen layer, which is restored right after.
        var layer = saveLayer(canvas, w, h)
        // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise by 360 times
        // progress: 0.25 gives a 90 degree arc ending at three o'clock.
        canvas.drawArc(arcRect, -90f, 360 * progress, false, paint)
        canvas.restoreToCount(layer)

        rotatingDrawable?.let { drawable ->
            layer = saveLayer(canvas, w, h)
            // Rotates about the view centre; the drawable's bounds sit inside the arc inset.
            canvas.rotate(rotation, w / 2f, h / 2f)
            drawable.draw(canvas)
            canvas.restoreToCount(layer)
        }

        layer = saveLayer(canvas, w, h)
        // Drawn last at full size so the frame covers the arc and the rotating drawable.
        staticDrawable?.draw(canvas)
        canvas.restoreToCount(layer)
        dirty = false
    }

    fun setAnimProgress(value: Float) {
        // Clamped so the sweep stays within one turn: 1.3 becomes 1, a full circle, and -0.2
        // becomes 0, no arc.
        progress = MathUtils.clamp(value, 0f, 1f)
        if (dirty.not()) {
            dirty = true
            invalidate()// 刷新页面绘制
        }
    }

    fun setAnimRotation(value: Float) {
        // Not clamped or wrapped; any degree value goes straight to canvas.rotate.
        rotation = value
        if (dirty.not()) {
            dirty = true
            invalidate()// 刷新页面绘制
        }
    }
}
