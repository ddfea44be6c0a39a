/*
 * Wraps a Runnable as a ClickableSpan that runs it on tap.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class RunnableSpan(private val runnable: Runnable) : ClickableSpan() {

    override fun onClick(widget: View) {
        runnable.run()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // ClickableSpan's default colors and underlines the text; only the underline is removed.
        ds.isUnderlineText = false
    }
}
