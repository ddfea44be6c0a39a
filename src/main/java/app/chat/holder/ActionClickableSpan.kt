/*
 * Turns a Runnable into a clickable text span that runs it on tap and draws without the default
 * link underline.
 */
package app.chat.holder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ActionClickableSpan(
    private val action: Runnable
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.run()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
