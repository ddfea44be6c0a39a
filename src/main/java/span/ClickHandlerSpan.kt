package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable stretch of text that hands the tap to [handler]. The text keeps the colour set by
 * its other spans, without an underline.
 */
class ClickHandlerSpan(private val handler: View.OnClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        handler.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
