/*
 * Checks that TransitionData compares its point array by contents, not by identity, so equal
 * values give equal hash codes, while a changed point or type makes two values differ.
 */
package com.base.image

import com.base.image.loader.options.ImageSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TransitionDataTest {

    @Test
    fun transitionsWithTheSameStartPointAreEqualEvenAsDifferentArrays() {
        val a = TransitionData(intArrayOf(10, 20), 100, 80, "fid1", ImageSourceType.LARGE_IMAGE)
        val b = TransitionData(intArrayOf(10, 20), 100, 80, "fid1", ImageSourceType.LARGE_IMAGE)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, b.copy(point = intArrayOf(10, 21)))
        assertNotEquals(a, b.copy(type = ImageSourceType.MID_IMAGE))
        // Two values built with every default must be equal as well.
        assertEquals(TransitionData(), TransitionData())
    }
}
