package com.galvavik.android

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTableTest {

    @Test
    fun numbersOfTheIdClassesNameEntriesOfTheirTypeAndAppCompatViewsInflate() {
        val context = RuntimeEnvironment.getApplication()
        val res = context.resources
        assertEquals("id", res.getResourceTypeName(ResourceIds.resA))
        assertEquals("layout", res.getResourceTypeName(ResourceIds2.resLower_a))
        assertEquals("resAResourceIds3", res.getString(ResourceIds3.resA))
        assertEquals("color", res.getResourceTypeName(StringIds.stringIdUpperA))
        assertEquals("drawable", res.getResourceTypeName(AppResourceIds.res2131230911))

        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        assertNotNull(AppCompatEditText(themed).background)
    }
}
