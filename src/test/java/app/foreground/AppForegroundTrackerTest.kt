/*
 * Calls AppForegroundTracker's activity callbacks directly with plain Robolectric activities. The
 * first test checks that a foreground event after a stop reports whether the stopped screen was
 * changing configuration. The second installs a dynamic proxy as the static page-monitor callback
 * and records the name passed to onPageDestroy.
 */
package app.foreground

import android.app.Activity
import apm.monitor.InsightMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AppForegroundTrackerTest {

    class RotatingActivity : Activity() {
        /**
         * Every instance reports a configuration change, as a rotated screen does between its stop
         * and its recreation.
         */
        override fun isChangingConfigurations() = true
    }

    class OtherActivity : Activity()

    @Test
    fun aScreenRecreatedAfterRotationComesBackAsAConfigurationChange() {
        val tracker = AppForegroundTracker()
        val heard = mutableListOf<Boolean>()
        tracker.addObserver(object : ForegroundListener {
            override fun onForeground(isChangingConfigurations: Boolean) { heard.add(isChangingConfigurations) }
            override fun onBackground(isChangingConfigurations: Boolean) {}
        })
        val rotated = RotatingActivity()
        tracker.onActivityResumed(rotated)
        tracker.onActivityStopped(rotated)
        tracker.onActivityResumed(RotatingActivity())
        /**
         * The first resume is a plain foreground, false. After the stop, the new instance's resume
         * reports true.
         */
        assertEquals(listOf(false, true), heard)
    }

    @Test
    fun aDestroyedScreenIsReportedUnderItsOwnName() {
        val destroyed = mutableListOf<Any?>()
        // The proxy records onPageDestroy's first argument and returns null for every call, which
        // suits only listener methods with no primitive result.
        AppForegroundTracker.setCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InsightMonitor.PageMonitorListener::class.java)) { _, m, args ->
            if (m.name == "onPageDestroy") destroyed.add(args[0])
            null
        } as InsightMonitor.PageMonitorListener)
        val tracker = AppForegroundTracker()
        val left = OtherActivity()
        tracker.onActivityResumed(left)
        tracker.onActivityResumed(RotatingActivity())
        tracker.onActivityDestroyed(left)
        // The callback is static, so it is cleared before the assert to keep it from reaching
        // other tests.
        AppForegroundTracker.setCallback(null)
        // The destroyed screen is reported under its own canonical name, although another screen
        // was resumed after it.
        assertEquals(listOf(OtherActivity::class.java.canonicalName), destroyed)
    }
}
