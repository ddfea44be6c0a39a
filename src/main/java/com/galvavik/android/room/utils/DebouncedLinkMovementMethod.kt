/*
 * Lets a ClickableSpan in a TextView fire only on a short press: the press must last under 500 ms,
 * and it must come more than 300 ms after the last release on a span. On ACTION_DOWN over a span,
 * onTouchEvent selects the span's text and records the press time. On ACTION_UP it checks both
 * limits before calling onClick on the first span at that offset. Touches off any span clear the
 * selection, and other actions go on to LinkMovementMethod. Views that take their method from
 * obtain share one set of timing fields.
 */
package com.galvavik.android.room.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 仅在短按时触发 ClickableSpan 的点击，并忽略间隔过短的重复点击
 */
class DebouncedLinkMovementMethod : LinkMovementMethod() {

    /**
     * Minimum gap in milliseconds between the last release on a span and the next release that may
     * click.
     */
    private val minClickInterval = 300L
    /**
     * Longest press in milliseconds, from DOWN to UP, that still counts as a click.
     */
    private val maxClickDuration = 500L

    private var pressStartTime: Long = 0
    private var lastClickTime: Long = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable?, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, e.g. x=120, totalPaddingLeft=20, scrollX=0 gives x2=100.
            val x2 = x - widget.totalPaddingLeft + widget.scrollX
            val y2 = y - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y2)
            val off = layout.getOffsetForHorizontal(line, x2.toFloat())

            val links = buffer?.getSpans(off, off, ClickableSpan::class.java)

            // Only a non-null empty span list counts as "no link here"; a null buffer falls
            // through to the link branch.
            if (links != null && links.isEmpty()) {
                Selection.removeSelection(buffer)
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    val currentTime = System.currentTimeMillis()
                    // E.g. DOWN at 1000 and UP at 1400 passes (400 < 500); if the previous release
                    // was at 1200, the gap of 200 is not over 300, so no click.
                    if (currentTime - pressStartTime < maxClickDuration) {
                        if (currentTime - lastClickTime > minClickInterval) {
                            links?.get(0)?.onClick(widget)
                        }
                    }
                    // Set on every release over a span, even when no click fired, so each quick
                    // tap restarts the 300 ms wait.
                    lastClickTime = System.currentTimeMillis()
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer?.getSpanStart(links?.get(0)) ?: 0,
                        buffer?.getSpanEnd(links?.get(0)) ?: 0
                    )
                    pressStartTime = System.currentTimeMillis()
                }
                // Consumes DOWN and UP over a span so LinkMovementMethod does not also handle
                // them.
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        internal var current: DebouncedLinkMovementMethod? = null

        fun obtain(): DebouncedLinkMovementMethod {
            if (current == null) {
                current = DebouncedLinkMovementMethod()
            }
            return current!!
        }

        /** The shared instance, made on first use. */
        fun getCurrent(): DebouncedLinkMovementMethod = obtain()

        /** The shared instance, as LinkMovementMethod.getInstance names it. */
        fun getInstance(): DebouncedLinkMovementMethod = obtain()
    }
}
