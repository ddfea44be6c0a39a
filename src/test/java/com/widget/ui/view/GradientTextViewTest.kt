/*
 * Checks that GradientTextView puts a LinearGradient shader on its paint when gradient colours are
 * set and removes it on clearGradient. The cleared shader must not come back on the next layout.
 * Once colours are set again, the view still has a gradient after laying out at a new size.
 */
package com.widget.ui.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradientTextViewTest {

    @Test
    fun gradientPaintsTheTextUntilClearedAndFollowsTheSize() {
        val view = GradientTextView(RuntimeEnvironment.getApplication())
        view.text = "x9"
        view.setGradientColors(Color.RED, Color.BLUE, true)
        assertTrue(view.paint.shader is LinearGradient)

        // A recycled view is cleared before it is reused with a plain colour.
        view.clearGradient()
        assertNull(view.paint.shader)
        val exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        // Laying out after clearing must not rebuild the shader from the old colours.
        view.layout(0, 0, 200, 200)
        assertNull(view.paint.shader)

        view.setGradientColors(Color.RED, Color.BLUE, false)
        view.layout(0, 0, 100, 40)
        assertTrue(view.paint.shader is LinearGradient)
    }
}
