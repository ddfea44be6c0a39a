package ixvanix

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.galvavik.android.R
import libx.android.design.core.featuring.LibxView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureViewTest {

    private val exact200 = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
    private val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    /** features = aspect ratio: a view with only its width fixed takes its height from the ratio. */
    @Test
    fun aspectRatioFeatureSizesTheFreeSideFromTheFixedOne() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.features, "2")
            .addAttribute(R.attr.aspectRatio, "0.5")
            .build()
        val view = LibxView(RuntimeEnvironment.getApplication(), attrs)

        view.measure(exact200, unspecified)
        assertEquals(200, view.measuredWidth)
        assertEquals(100, view.measuredHeight)
        assertEquals(0.5f, view.aspectRatio, 0f)
        assertNull(view.background)

        // only the height fixed: the width is height / ratio
        view.measure(unspecified, exact200)
        assertEquals(400, view.measuredWidth)
        assertEquals(200, view.measuredHeight)

        // both sides fixed: the ratio does not apply
        view.measure(exact200, exact200)
        assertEquals(200, view.measuredHeight)
    }

    /** The background bit builds a drawable from the solid colour; without it no aspect helper is made. */
    @Test
    fun backgroundFeatureSetsADrawableAndSkipsTheAspectRatio() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.features, "1")
            .addAttribute(R.attr.solidColor, "#ff0000")
            .addAttribute(R.attr.aspectRatio, "0.5")
            .build()
        val view = LibxView(RuntimeEnvironment.getApplication(), attrs)

        assertTrue(view.background is GradientDrawable)
        assertEquals(0f, view.aspectRatio, 0f)
    }
}
