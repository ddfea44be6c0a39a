package span

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View

/**
 * Holds a small inflated view (an icon with a count, say) and puts it into text as an image span.
 * The span draws the view as it is at draw time, so a later change to the view (an image that
 * finishes loading) shows once the text view is invalidated.
 */
open class ClickableSpanHolder(val view: View) {

    private val viewDrawable = ViewDrawable(view)

    /**
     * The span that draws [view]; [measure] first lays the view out at its wrapped size, which a
     * view whose content just changed needs.
     */
    fun getImageSpan(measure: Boolean): ImageSpan {
        if (measure || view.width == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        viewDrawable.setBounds(0, 0, view.measuredWidth, view.measuredHeight)
        return CenteredImageSpan(viewDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    private class ViewDrawable(private val view: View) : Drawable() {
        override fun draw(canvas: Canvas) {
            view.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            view.alpha = alpha / 255f
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
