package com.galvavik.android.widget.datepickview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: the item in the middle is the selected one, drawn in the selected
 * colour at full size; the others shrink and fade towards the edges ([setRefractRatio] is how small
 * the outermost ones get). It is dragged or flung and always comes to rest on an item, which is
 * then reported to the listener.
 */
open class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    private var scrollOffset = 0f
    private var autoFitTextSize = false
    private var textSize = sp(18f)
    private var lineSpacing = dp(12f)
    private var visibleItems = 5
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var refractRatio = 1f
    private var listener: ((WheelView<T>, T, Int) -> Unit)? = null

    protected val items = ArrayList<T>()

    var selectedItemPosition = 0
        private set

    val selectedItemData: T?
        get() = items.getOrNull(selectedItemPosition)

    private val itemHeight: Float
        get() = textSize + lineSpacing

    open fun setData(data: List<T>?) {
        val selected = selectedItemData
        items.clear()
        if (data != null) items.addAll(data)
        val index = if (selected == null) -1 else items.indexOf(selected)
        setSelectedItemPosition(if (index >= 0) index else selectedItemPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0)))
        requestLayout()
    }

    fun setSelectedItemPosition(position: Int) {
        if (items.isEmpty()) {
            selectedItemPosition = 0
            scrollOffset = 0f
            invalidate()
            return
        }
        scroller.forceFinished(true)
        selectedItemPosition = position.coerceIn(0, items.size - 1)
        scrollOffset = selectedItemPosition * itemHeight
        invalidate()
    }

    fun setTextSize(size: Float, isSp: Boolean) {
        textSize = if (isSp) sp(size) else size
        setSelectedItemPosition(selectedItemPosition)
        requestLayout()
    }

    fun setAutoFitTextSize(autoFit: Boolean) {
        autoFitTextSize = autoFit
        invalidate()
    }

    fun setVisibleItems(count: Int) {
        visibleItems = count.coerceAtLeast(1)
        requestLayout()
    }

    fun setNormalItemTextColor(color: Int) {
        normalColor = color
        invalidate()
    }

    fun setSelectedItemTextColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setRefractRatio(ratio: Float) {
        refractRatio = ratio.coerceIn(0f, 1f)
        invalidate()
    }

    fun setLineSpacing(spacing: Float, isDp: Boolean) {
        lineSpacing = if (isDp) dp(spacing) else spacing
        setSelectedItemPosition(selectedItemPosition)
        requestLayout()
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        invalidate()
    }

    fun setOnItemSelectedListener(listener: ((WheelView<T>, T, Int) -> Unit)?) {
        this.listener = listener
    }

    /** The text an item is drawn with. */
    protected open fun itemText(item: T): String = item.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight * visibleItems).roundToInt() + paddingTop + paddingBottom
        paint.textSize = textSize
        val width = ((items.maxOfOrNull { paint.measureText(itemText(it)) } ?: textSize) + dp(16f)).roundToInt() +
            paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val centerY = height / 2f
        val centerX = width / 2f
        val half = visibleItems / 2 + 1
        val first = (scrollOffset / itemHeight).toInt()
        for (i in first - half..first + half) {
            if (i !in items.indices) continue
            val distance = i * itemHeight - scrollOffset
            val fraction = (abs(distance) / (itemHeight * (visibleItems / 2f).coerceAtLeast(1f))).coerceIn(0f, 1f)
            val size = textSize * (1f - (1f - refractRatio) * fraction)
            paint.textSize = fitSize(itemText(items[i]), size)
            paint.color = if (abs(distance) < itemHeight / 2) selectedColor else normalColor
            paint.alpha = (255 * (1f - 0.6f * fraction)).toInt()
            val baseline = centerY + distance - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(itemText(items[i]), centerX, baseline, paint)
        }
    }

    private fun fitSize(text: String, size: Float): Float {
        if (!autoFitTextSize || width <= 0) return size
        paint.textSize = size
        val available = (width - paddingLeft - paddingRight).toFloat()
        val textWidth = paint.measureText(text)
        return if (textWidth > available && textWidth > 0) size * available / textWidth else size
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                lastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                scrollOffset = (scrollOffset + lastY - event.y).coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (abs(velocity) > MIN_FLING) {
                    scroller.fling(0, scrollOffset.toInt(), 0, -velocity.toInt(), 0, 0, 0, maxOffset().toInt())
                    // The fling ends on the item nearest to where it would stop.
                    val target = ((scroller.finalY / itemHeight).roundToInt() * itemHeight).toInt()
                    scroller.finalY = target.coerceIn(0, maxOffset().toInt())
                } else {
                    settle()
                }
                postInvalidateOnAnimation()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.currY.toFloat()
            invalidate()
            if (scroller.isFinished) onSettled()
        }
    }

    private fun settle() {
        val target = (scrollOffset / itemHeight).roundToInt() * itemHeight
        scroller.startScroll(0, scrollOffset.toInt(), 0, (target - scrollOffset).toInt(), 200)
    }

    private fun onSettled() {
        val position = (scrollOffset / itemHeight).roundToInt().coerceIn(0, items.size - 1)
        scrollOffset = position * itemHeight
        if (position != selectedItemPosition) {
            selectedItemPosition = position
            listener?.invoke(this, items[position], position)
        }
        invalidate()
    }

    private fun maxOffset(): Float = ((items.size - 1).coerceAtLeast(0)) * itemHeight

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private companion object {
        const val MIN_FLING = 300f
    }
}
