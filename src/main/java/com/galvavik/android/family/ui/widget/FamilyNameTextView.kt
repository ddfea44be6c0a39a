/*
 * A text view whose measured width, when the text fits on one line, shrinks to the drawn width of
 * that line rather than the width the parent offered. Accessibility extra data and touch events
 * pass through DensityUtils helpers before the normal TextView handling runs. Exceptions are
 * logged or printed instead of being propagated.
 */
package com.galvavik.android.family.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.base.sys.utils.DensityUtils
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

/**
 * @Description: group name
 */
class FamilyNameTextView : LibxTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            // a single line shrinks the view to the width of its text
            if (layout.lineCount == 1) {
                // The float line width is truncated, so for example 123.7 px becomes 123.
                val newWidth = layout.getLineWidth(0).toInt()
                // A zero measured width is left alone, so a view measured to nothing is never
                // widened to its text.
                if (measuredWidth > 0 && measuredWidth != newWidth) {
                    setMeasuredDimension(newWidth, measuredHeight)
                }
            }
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }

    override fun addExtraDataToAccessibilityNodeInfo(
        info: AccessibilityNodeInfo,
        extraDataKey: String,
        arguments: Bundle?
    ){
        // The super implementation is passed as a lambda, so it only runs when DensityUtils
        // invokes it.
        DensityUtils.runAccessibilityCall(this) {
            super.addExtraDataToAccessibilityNodeInfo(info, extraDataKey, arguments)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // If this helper or the first super call throws, super.onTouchEvent is tried once
            // more. If that attempt fails too, the stack trace is printed and false reports the
            // event as not handled.
            DensityUtils.handleTouchAction(
                this,
                event.action
            )
            return super.onTouchEvent(event)
        } catch (e: Exception) {
            try {
                return super.onTouchEvent(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
