/*
 * Checks LengthLimitFilter with a limit of 4 units, where each non-ASCII character counts as two:
 * input that fits is accepted unchanged (null), longer input is cut to what fits, and a full field
 * takes nothing ("").
 */
package com.galvavik.android.sys

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LengthLimitFilterTest {

    private fun type(filter: LengthLimitFilter, text: String, into: String, at: Int = into.length, replacing: Int = 0) =
        filter.filter(text, 0, text.length, SpannableStringBuilder(into), at, at + replacing)

    @Test
    fun nonAsciiCountsTwoAndInputIsCutAtTheLimit() {
        val filter = LengthLimitFilter(4)
        assertNull(type(filter, "ab", ""))
        // a and b take 2 units and the first CJK character the other 2, so the second one is
        // dropped.
        assertEquals("ab\u4e2d", type(filter, "ab\u4e2d\u6587", "").toString())
        assertEquals("", type(filter, "x", "\u4e2d\u6587"))
        // Replacing a selected character frees its units.
        assertNull(type(filter, "\u4e2d", "\u4e2dab", at = 1, replacing = 2))
    }
}
