/*
 * Fits a text view's text size to a maximum width on each draw, using a proportional estimate
 * followed by one-pixel corrections. resizeText works out maxWidth once per pass and passes it to
 * shrinkToFit and growToFit. maxWidth comes from getMaxWidth when that is set, and from the
 * measured width otherwise, minus the start and end padding. Only onDraw triggers autoResize2,
 * which resizes whenever the text differs from the last text it handled, with no check that the
 * view has been measured. A private TextPaint, copied from the view's paint on every pass, does
 * all the measuring.
 */
package com.widget.ui.textview

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.galvavik.android.StyleableRes2

class AutoResizeTextView : MicoTextView {

    private val paint = TextPaint()
    /**
     * Text handled by the last pass; a redraw with the same text does no measuring.
     */
    private var lastText: CharSequence = ""
    /**
     * Text size in pixels at construction; each pass starts from it, so shorter text restores this
     * size.
     */
    private var originalTextSize = 0f
    /**
     * Pixel floor read from the minTextSize attribute; the default of 0 means no floor.
     */
    private var minTextSize = 0f

    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            // The typed array is recycled right after the single read it is needed for.
            context.obtainStyledAttributes(attrs, StyleableRes2.AutoResizeTextView).run {
                minTextSize =
                    getDimensionPixelSize(StyleableRes2.AutoResizeTextView_minTextSize, minTextSize.toInt()).toFloat()
                recycle()
            }
        }

        // An unset maxLines becomes one line, and an unset ellipsize becomes END, so overflow
        // beyond the floor is cut with an ellipsis.
        if (maxLines == Int.MAX_VALUE) {
            maxLines = 1
        }

        if (ellipsize == null) {
            ellipsize = TextUtils.TruncateAt.END
        }
        paint.set(super.getPaint())
        originalTextSize = textSize
    }

    private fun autoResize2() {
        log("autoResize() $text  old:$lastText")
        if (lastText != text) {
            lastText = text
            resizeText(text)
        }
    }


    private fun resizeText(text: CharSequence) {
        val textStr = text.toString()

        val s = System.currentTimeMillis()
        paint.set(super.getPaint())
        paint.textSize = originalTextSize
        // An explicit maximum width takes precedence; otherwise the width measured in the last
        // layout is used.
        val maxWidth =
            if (getMaxWidth() == Int.MAX_VALUE) {
                measuredWidth - paddingStart - paddingEnd
            } else {
                getMaxWidth() - paddingStart - paddingEnd
            }
        val measureWidth = paint.measureText(textStr)
        var width = measureWidth / maxLines

        // Text that fits at the original size keeps that size, and completeResize then undoes any
        // earlier shrink.
        if (width > maxWidth) {
            // Example: size 30, text 900 px, 2 lines, 300 px available gives 450 / 300 = 1.5, so
            // 30 / 1.5 = 20.
            val computedTextSize = paint.textSize / (width / maxWidth)
            log("resizeTextSize() computedTextSize:$computedTextSize textSize:${paint.textSize}")

            // Truncating to whole pixels keeps the one-pixel steps below on integer sizes.
            paint.textSize = computedTextSize.toInt().toFloat()
            val measureWidth2 = paint.measureText(text.toString())

            log("resizeTextSize() computedTextSize measureWidth:$measureWidth2, maxWidth:$maxWidth")
            width = measureWidth2 / maxLines - maxWidth

            // shrinkToFit and growToFit leave their result in paint.textSize, which is read below.
            if (width > 0) {
                shrinkToFit(measureWidth2, maxWidth)
            } else if (width < 0) {
                growToFit(measureWidth2, maxWidth)
            }

            // The floor is checked only after the corrections, so it overrides them.
            if (paint.textSize < minTextSize) {
                log("reach minSize:$minTextSize  from:${paint.textSize}")
                paint.textSize = minTextSize
            }
        }

        val p = paint.textSize
        completeResize(p)
        log("quickResize() resize done:${System.currentTimeMillis() - s}, size:${getTextSize()} -> ${p}")
    }

    private fun completeResize(p: Float) {
        log("resizeComplete() ${p}  current:${getTextSize()}")
        if (p == getTextSize()) {
            return
        }

        // Pixels, the unit the paint sizes are in.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, p)
    }

    private fun shrinkToFit(width: Float, maxWidth: Int): Float {
        var measureWidth = width
        while (measureWidth / maxLines > maxWidth) {
            paint.textSize = paint.textSize - 1
            measureWidth = paint.measureText(text.toString())
            log("resizeByFramed() measure:$measureWidth, width:$maxWidth, size:${paint.textSize}")
        }

        return paint.textSize
    }

    private fun growToFit(width: Float, maxWidth: Int): Float {
        var measureWidth = width
        // Grows until the text reaches or exceeds the width, and the step after the loop then goes
        // back one pixel.
        while (measureWidth / maxLines < maxWidth) {
            paint.textSize = paint.textSize + 1
            measureWidth = paint.measureText(text.toString())

            log("deResizeByFramed() measure:$measureWidth, width:$maxWidth, size:${paint.textSize}")
        }

        // Step back to the last size that still fit.
        paint.textSize = (paint.textSize - 1)

        return paint.textSize
    }

    // Logging is disabled.
    private fun log(msg: String) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        autoResize2()
    }

}
