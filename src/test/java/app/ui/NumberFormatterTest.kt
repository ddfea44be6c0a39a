/*
 * Pins NumberFormatter's abbreviations. K, M and B show one decimal, cut rather than rounded, so
 * 1999 gives 1.9K. A trailing .0 is dropped, so 1000 gives 1K. The sign is kept, and formatBigNum2
 * shows two decimals.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {

    @Test
    fun scoresAndCountsShowAbbreviatedAndRoundedDown() {
        assertEquals("999", NumberFormatter.format(999L))
        assertEquals("1K", NumberFormatter.format(1000))
        assertEquals("1.2K", NumberFormatter.format(1200L))
        assertEquals("1.9K", NumberFormatter.format(1999L))
        assertEquals("2.5M", NumberFormatter.formatCount(2_500_000))
        assertEquals("3B", NumberFormatter.format(3_000_000_000L))
        assertEquals("-1.2K", NumberFormatter.format(-1200L))
        assertEquals("1.23K", NumberFormatter.formatBigNum2(1234L))
    }
}
