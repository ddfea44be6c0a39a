package com.galvavik.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame whose top corners are rounded by the radii given to [setTopRadius]; its children are
 * clipped to that shape.
 */
open class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topLeft = 0f
    private var topRight = 0f
    private val path = Path()

    fun setTopRadius(left: Number, right: Number) {
        topLeft = left.toFloat()
        topRight = right.toFloat()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (topLeft <= 0f && topRight <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        path.reset()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(topLeft, topLeft, topRight, topRight, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
