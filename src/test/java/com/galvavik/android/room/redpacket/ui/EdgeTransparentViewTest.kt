/*
 * Renders EdgeTransparentView into a bitmap and reads the pixel alpha on each side. It checks that
 * a left-only border mode fades the left edge and leaves the right one opaque.
 */
package com.galvavik.android.room.redpacket.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import com.galvavik.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, so getPixel reflects what the view
 * painted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EdgeTransparentViewTest {

    @Test
    fun aLeftOnlyBorderFadesTheLeftEdgeAndLeavesTheRightOne() {
        val context = RuntimeEnvironment.getApplication()
        // borderMode 4 asks for the left edge alone
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.borderMode, "4").build()
        val view = EdgeTransparentView(context, attrs)
        // A red child fills the view, so any transparency comes from the edge fade.
        view.addView(View(context).apply { setBackgroundColor(Color.RED) })
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 400)
        val drawn = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        // At x 1 the alpha is 0, fully faded, while at x 198, near the right edge, it stays 255.
        assertEquals(listOf(0, 255), listOf(Color.alpha(drawn.getPixel(1, 200)), Color.alpha(drawn.getPixel(198, 200))))
    }
}
