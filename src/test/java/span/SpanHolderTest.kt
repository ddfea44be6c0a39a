/*
 * Checks two span helpers. CenteredImageSpan.getSize returns the image width and widens the line's
 * font metrics equally above and below for an image taller than the text. CoinImageSpan gives
 * image spans whose size follows the view as it is when each span is asked for.
 */
package span

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpanHolderTest {

    @Test
    fun centeredImageGrowsTheLineEvenlyAroundATallImage() {
        val paint = Paint().apply { textSize = 20f }
        val font = paint.fontMetricsInt
        val fontHeight = font.descent - font.ascent
        // The image is 40 pixels taller than the font, so centring it adds 20 above the ascent and
        // 20 below the descent.
        val image = ColorDrawable().apply { setBounds(0, 0, 30, fontHeight + 40) }
        val fm = Paint.FontMetricsInt()

        // getSize writes the widened metrics into fm and returns the image's 30-pixel width.
        val width = CenteredImageSpan(image).getSize(paint, "x", 0, 1, fm)

        assertEquals(30, width)
        assertEquals(font.ascent - 20, fm.ascent)
        assertEquals(font.descent + 20, fm.descent)
    }

    @Test
    fun holderSpanTakesTheViewsMeasuredSizeAgainAfterAChange() {
        val view = View(RuntimeEnvironment.getApplication()).apply { minimumWidth = 40; minimumHeight = 16 }
        val holder = CoinImageSpan(view)
        // The view measures to its minimum width of 40, so the drawable's bounds are 40 wide.
        assertEquals(40, holder.getImageSpan(true).drawable.bounds.width())

        view.minimumWidth = 64
        // The earlier 40-pixel size is not reused: after the minimum width becomes 64, a new span
        // gives bounds 64 wide, at least the minimum 16 high.
        val bounds = holder.getImageSpan(true).drawable.bounds
        assertEquals(64, bounds.width())
        assertTrue(bounds.height() >= 16)
    }
}
