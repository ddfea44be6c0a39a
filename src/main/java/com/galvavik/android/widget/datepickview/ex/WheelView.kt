package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: the middle one is selected, a drag turns the wheel and it settles on
 * the nearest item, which the listener then hears of.
 */
open class WheelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnItemSelectedListener<T> {
        fun onItemSelected(wheelView: WheelView<T>, data: T, position: Int)
    }

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var items: List<T> = emptyList()
    private var wanted: T? = null
    private var visibleItems = 5
    private var textSize = sp(16f)
    private var autoFitTextSize = false
    private var lineSpacing = dp(12f)
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    private var refractRatio = 1f
    private var listener: OnItemSelectedListener<T>? = null
    private var dragOffset = 0f
    private var downY = 0f

    var selectedPosition = 0
        private set

    val data: List<T> get() = items

    val selectedItem: T? get() = items.getOrNull(selectedPosition)

    fun setData(list: List<T>) {
        items = list
        val keep = wanted?.let { items.indexOf(it) } ?: -1
        selectedPosition = if (keep >= 0) keep else selectedPosition.coerceIn(0, maxOf(0, items.size - 1))
        dragOffset = 0f
        requestLayout()
        invalidate()
    }

    /** Selects [item] now if the wheel holds it, else as soon as data holding it is set. */
    protected fun selectItem(item: T) {
        wanted = item
        val index = items.indexOf(item)
        if (index >= 0) {
            selectedPosition = index
            invalidate()
        }
    }

    fun setTextSize(size: Float, isSp: Boolean) {
        textSize = if (isSp) sp(size) else size
        requestLayout()
        invalidate()
    }

    /** Long texts shrink to the wheel's width. */
    fun setAutoFitTextSize(autoFit: Boolean) {
        autoFitTextSize = autoFit
        invalidate()
    }

    fun setVisibleItems(count: Int) {
        visibleItems = maxOf(1, count)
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

    /** The size of the other items against the selected one (0 to 1). */
    fun setRefractRatio(ratio: Float) {
        refractRatio = ratio.coerceIn(0f, 1f)
        invalidate()
    }

    fun setLineSpacing(spacing: Float, isDp: Boolean) {
        lineSpacing = if (isDp) dp(spacing) else spacing
        requestLayout()
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener<T>?) {
        this.listener = listener
    }

    protected open fun itemText(item: T): String = item.toString()

    private val itemHeight: Float get() = textSize + lineSpacing

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        val widest = items.maxOfOrNull { paint.measureText(itemText(it)) } ?: textSize
        val w = (widest + paddingLeft + paddingRight + dp(16f)).toInt()
        val h = (itemHeight * visibleItems).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f
        val available = (width - paddingLeft - paddingRight).toFloat()
        items.forEachIndexed { i, item ->
            val y = centerY + (i - selectedPosition) * itemHeight - dragOffset
            if (y < -itemHeight || y > height + itemHeight) return@forEachIndexed
            val selected = i == selectedPosition && dragOffset == 0f
            paint.color = if (selected) selectedColor else normalColor
            var size = if (selected) textSize else textSize * refractRatio
            val text = itemText(item)
            if (autoFitTextSize) {
                paint.textSize = size
                val w = paint.measureText(text)
                if (w > available && w > 0) size *= available / w
            }
            paint.textSize = size
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val min = -selectedPosition * itemHeight
                val max = (items.size - 1 - selectedPosition) * itemHeight
                dragOffset = (downY - event.y).coerceIn(min, max)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val target = (selectedPosition + (dragOffset / itemHeight).roundToInt()).coerceIn(0, items.size - 1)
                dragOffset = 0f
                val changed = target != selectedPosition
                selectedPosition = target
                wanted = items[target]
                invalidate()
                if (changed) listener?.onItemSelected(this, items[target], target)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
