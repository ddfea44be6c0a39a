/*
 * Checks FragmentUtils' two context queries under Robolectric. isContextAlive must see through
 * nested ContextWrappers to an activity, treat the application as alive, and give false once the
 * activity is finishing or for null. isRtl must follow the configuration's layout direction and
 * give false for null.
 */
package com.base.widget.fragment

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FragmentUtilsTest {

    @Test
    fun aContextIsAliveUntilItsActivityFinishesEvenThroughWrappers() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // Two wrapper layers mean the check must unwrap more than once to reach the activity.
        val wrapped = ContextWrapper(ContextWrapper(controller.get()))
        assertTrue(FragmentUtils.isContextAlive(wrapped))
        assertTrue(FragmentUtils.isContextAlive(RuntimeEnvironment.getApplication()))

        // finish() alone, with no destroy step, already makes the context count as not alive.
        controller.get().finish()
        assertFalse(FragmentUtils.isContextAlive(wrapped))
        assertFalse(FragmentUtils.isContextAlive(null))
    }

    @Test
    fun rightToLeftFollowsTheContextsLayoutDirection() {
        val app = RuntimeEnvironment.getApplication()
        // Arabic gives a right-to-left layout direction on a copy of the app's configuration,
        // leaving the app's own configuration unchanged.
        val arabic = Configuration(app.resources.configuration).apply { setLayoutDirection(Locale("ar")) }
        assertTrue(FragmentUtils.isRtl(app.createConfigurationContext(arabic)))
        assertFalse(FragmentUtils.isRtl(app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { setLayoutDirection(Locale.ENGLISH) })))
        assertFalse(FragmentUtils.isRtl(null))
    }
}
