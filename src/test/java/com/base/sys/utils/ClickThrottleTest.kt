package com.base.sys.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClickThrottleTest {

    @Test
    fun secondClickWithinTheWindowIsBlockedPerKeyAndANullKeyNeverIs() {
        val key = "send-" + System.nanoTime()
        assertFalse(ClickThrottle.isTooFrequent(key, 60_000))
        // a tap a few milliseconds later (the same millisecond counts as a clock step back)
        Thread.sleep(5)
        assertTrue(ClickThrottle.isTooFrequent(key, 60_000))
        // another key has its own window
        assertFalse(ClickThrottle.isTooFrequent("$key-other", 60_000))
        assertFalse(ClickThrottle.isTooFrequent(null, 60_000))
        assertFalse(ClickThrottle.isTooFrequent(null, 60_000))
    }
}
