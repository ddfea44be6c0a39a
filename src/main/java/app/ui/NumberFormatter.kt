package app.ui

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Short forms of large counts: below 1,000 a number shows as it is; from 1,000 it shows in
 * thousands (K), millions (M) or billions (B), rounded down, without trailing zeros:
 * 1200 gives "1.2K", 1999 gives "1.9K", 2_500_000 gives "2.5M", -1200 gives "-1.2K".
 */
object NumberFormatter {
    private val units = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")

    @JvmStatic
    fun format(value: Number): String = abbreviate(value.toLong(), 1)

    @JvmStatic
    fun formatCount(value: Number): String = format(value)

    /** As [format], with up to two decimals: 1234 gives "1.23K". */
    @JvmStatic
    fun formatBigNum2(value: Number): String = abbreviate(value.toLong(), 2)

    private fun abbreviate(value: Long, decimals: Int): String {
        val magnitude = Math.abs(value)
        val (size, unit) = units.firstOrNull { magnitude >= it.first } ?: return value.toString()
        val scaled = BigDecimal.valueOf(magnitude)
            .divide(BigDecimal.valueOf(size), decimals, RoundingMode.DOWN)
            .stripTrailingZeros()
            .toPlainString()
        return (if (value < 0) "-" else "") + scaled + unit
    }
}
