/*
 * Checks under Robolectric that numbers from the generated id classes resolve to resources of the
 * expected type and value. It also checks that an AppCompat view and the app's own R strings work
 * in the same activity.
 */
package com.galvavik.android

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {

    @Test
    fun numbersOfTheIdClassesNameEntriesOfTheirTypeAndAppCompatViewsInflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val res = activity.resources
        // getResourceTypeName reports the type each number names, so a number pointing at the
        // wrong entry fails here with its type, not later during inflation.
        assertEquals("id", res.getResourceTypeName(ResourceIds.resA))
        assertEquals("layout", res.getResourceTypeName(ResourceIds2.resLower_a))
        // ResourceIds3.resA shares a name with ResourceIds.resA but must resolve to a different,
        // string entry.
        assertEquals("resAResourceIds3", res.getString(ResourceIds3.resA))
        assertEquals("color", res.getResourceTypeName(StringIds.stringIdUpperA))
        assertEquals("drawable", res.getResourceTypeName(AppResourceIds.res2131230911))
        assertEquals("Permission denied", res.getString(ResourceIds3.permissionDenied))

        // Setting an AppCompatEditText as the content checks that AppCompat views inflate against
        // the activity's theme.
        activity.setContentView(AppCompatEditText(activity))
        assertEquals("Galvavik", activity.getString(R.string.app_name))
    }

    /** androidx.core inflates colour lists itself and reads android:lStar, which aapt's API 29 lacks. */
    @Test
    fun colourListsOfTheLibrariesInflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // abc_tint_default is a selector, so a stateful list shows it was inflated with its
        // states.
        val list = ResourcesCompat.getColorStateList(activity.resources, androidx.appcompat.R.color.abc_tint_default, activity.theme)
        assertTrue(list!!.isStateful)
    }
}
