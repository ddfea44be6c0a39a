/*
 * Checks PriorityBucketQueue's order: higher priority numbers come out first, equal priorities
 * come out in the order they were added, and find looks at the items without removing any.
 */
package com.galvavik.android.main.gift.effect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PriorityBucketQueueTest {

    @Test
    fun giftEffectsPlayHighestPriorityFirstThenInArrivalOrder() {
        val queue = PriorityBucketQueue<String>()
        queue.add(1, "rose")
        queue.add(5, "rocket")
        queue.add(1, "kiss")
        queue.add(5, "castle")

        assertEquals("castle", queue.find { it.startsWith("c") })
        // generateSequence stops at the first null poll, so this drains the queue; castle is still
        // in it after the find above.
        assertEquals(listOf("rocket", "castle", "rose", "kiss"), generateSequence { queue.poll() }.toList())
        assertTrue(queue.isEmpty())
        assertNull(queue.poll())
    }
}
