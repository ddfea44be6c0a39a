/*
 * Checks that BusUtils hands an event posted from a worker thread to a registered subscriber on
 * the main thread, and only once the main looper runs, and that unregistering stops delivery.
 * Receiver records the thread of each call, so its list shows both whether and where each delivery
 * happened.
 */
package com.galvavik.android.sys

import android.os.Looper
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusUtilsTest {

    class Ping

    class Receiver {
        val threads = mutableListOf<Thread>()

        @Subscribe
        fun onPing(ping: Ping) {
            threads += Thread.currentThread()
        }
    }

    @Test
    fun postFromWorkerThreadIsDeliveredLaterOnMainThread() {
        BusUtils.createEventBus()
        val receiver = Receiver()
        BusUtils.register(receiver)

        val worker = Thread { BusUtils.post(Ping()) }
        worker.start()
        worker.join()

        // Off the main thread the post only schedules delivery.
        assertTrue(receiver.threads.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread), receiver.threads)

        BusUtils.unregister(receiver)
        // This post runs on the test thread, which Robolectric treats as main, so the size staying
        // at 1 shows the unregistered receiver got nothing.
        BusUtils.post(Ping())
        assertEquals(1, receiver.threads.size)
    }
}
