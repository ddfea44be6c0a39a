package com.base.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EasyBlurTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aBrightPixelSpreadsOverTheRadiusAndTheSourceStaysUntouched() {
        val source = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
        source.eraseColor(Color.BLACK)
        source.setPixel(2, 2, Color.rgb(90, 180, 225))

        val blurred = EasyBlur.with(context).bitmap(source).radius(1).scale(1)
            .policy(EasyBlur.BlurPolicy.FAST_BLUR).blur()

        assertEquals(5, blurred.width)
        // A 3x3 box: the pixel and its 8 neighbours each get a ninth of it; the rest stays black.
        for (x in 1..3) for (y in 1..3) assertEquals(Color.rgb(10, 20, 25), blurred.getPixel(x, y))
        assertEquals(Color.BLACK, blurred.getPixel(0, 0))
        assertEquals(Color.BLACK, blurred.getPixel(4, 2))
        assertEquals(Color.rgb(90, 180, 225), source.getPixel(2, 2))
    }
}
