/*
 * Shrinks a gradient text view's text size so that its text fits the width between the compound
 * paddings, checking again after each measure and draw. onMeasure and onDraw both call autoResize.
 * It acts only when the text has changed and the view has width. resizeText then estimates a size
 * in proportion to the overflow, corrects it one pixel at a time on a private TextPaint, and
 * applies the result through completeResize. Each pass copies the view's paint again, so
 * measurements use the view's own typeface and style.
 */
package com.widget.ui.textview

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.galvavik.android.StyleableRes2
import com.widget.ui.view.GradientTextView

class AutoResizeGradientTextView : GradientTextView {

    private val paint = TextPaint()
    /**
     * Text handled by the last resize pass; it starts empty, so the first non-empty text triggers
     * a pass.
     */
    private var lastText: CharSequence = ""
    /**
     * Text size in pixels captured at construction; every pass starts from it, so text that fits
     * again returns to this size.
     */
    private var originalTextSize = 0f
    /**
     * Read in pixels from the minTextSize attribute; the default of 0 sets no lower bound.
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
            context.obtainStyledAttributes(attrs, StyleableRes2.AutoResizeTextView).run {
                minTextSize =
                    getDimensionPixelSize(StyleableRes2.AutoResizeTextView_minTextSize, minTextSize.toInt()).toFloat()
                recycle()
            }
        }

        // An unset maxLines (Int.MAX_VALUE) becomes 1, so the per-line widths below are divided by
        // a real line count.
        if (maxLines == Int.MAX_VALUE) {
            maxLines = 1
        }

        if (ellipsize == null) {
            ellipsize = TextUtils.TruncateAt.END
        }
        paint.set(super.getPaint())
        originalTextSize = textSize
    }

    private fun autoResize() {
        // lastText is updated only when the view has width, so a pass that runs before layout is
        // tried again later.
        if (lastText != text && availableWidth() > 0) {
            lastText = text
            resizeText(text)
        }
    }

    private fun resizeText(text: CharSequence) {
        val textStr = text.toString()

        System.currentTimeMillis()
        paint.set(super.getPaint())
        paint.textSize = originalTextSize
        val measureWidth = paint.measureText(textStr)
        // Fit is judged as if the text were spread evenly over maxLines; for example, 500 px of
        // text on 2 lines needs 250 px of width.
        var width = measureWidth / maxLines

        if (width > availableWidth()) {
            // Example: size 40, text 600 px, one line, 300 px available gives 40 / (600 / 300) =
            // 20.
            val computedTextSize = paint.textSize / (width / availableWidth())
            paint.textSize = computedTextSize.toInt().toFloat()
            val measureWidth2 = paint.measureText(text.toString())
            width = measureWidth2 / maxLines - availableWidth()

            if (width > 0) {
                shrinkToFit(measureWidth2)
            } else if (width < 0) {
                growToFit(measureWidth2)
            }

            // This floor applies only in the too-wide branch, so it can leave text wider than the
            // view.
            if (paint.textSize < minTextSize) {
                paint.textSize = minTextSize
            }
        }

        val p = paint.textSize
        completeResize(p)
    }

    private fun completeResize(p: Float) {
        // Skipping an unchanged size avoids a needless relayout and redraw, which would run
        // onMeasure and onDraw again.
        if (p == this.textSize) {
            return
        }

        // Pixels, the unit the paint sizes are in.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, p)
    }

    private fun availableWidth(): Int = measuredWidth - compoundPaddingLeft - compoundPaddingRight

    private fun shrinkToFit(width: Float): Float {
        var measureWidth = width
        while (measureWidth / maxLines > availableWidth()) {
            paint.textSize = paint.textSize - 1
            measureWidth = paint.measureText(text.toString())
        }

        return paint.textSize
    }

    private fun growToFit(width: Float): Float {
        var measureWidth = width
        while (measureWidth / maxLines < availableWidth()) {
            paint.textSize = paint.textSize + 1
            measureWidth = paint.measureText(text.toString())
        }

        // Step back to the last size that still fit.
        paint.textSize = (paint.textSize - 1)
        return paint.textSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        autoResize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoResize()
    }

}
