/*
 * Follows one Listener through EventBusProxy: a post from the test's main thread arrives at once,
 * a worker thread's post waits until the main looper is idled, and after unregisterEventBus
 * nothing arrives. Listener records each Ping's number in order.
 */
package com.galvavik.android.sys

import android.os.Looper
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusProxyTest {

    class Ping(val n: Int)

    class Listener {
        val got = mutableListOf<Int>()

        @Subscribe
        fun onPing(ping: Ping) {
            got.add(ping.n)
        }
    }

    @Test
    fun postsReachRegisteredListenersOnlyAndBackgroundPostsArriveOnTheMainThread() {
        EventBusProxy.createBus()
        val listener = Listener()
        EventBusProxy.register(listener)

        EventBusProxy.post(Ping(1))
        // A null post must neither throw nor reach the listener, so the list stays [1].
        EventBusProxy.post(null)
        assertEquals(listOf(1), listener.got)

        val worker = Thread { EventBusProxy.post(Ping(2)) }
        worker.start()
        worker.join()
        assertEquals(listOf(1), listener.got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), listener.got)

        EventBusProxy.unregisterEventBus(listener)
        EventBusProxy.post(Ping(3))
        assertEquals(listOf(1, 2), listener.got)
    }
}
