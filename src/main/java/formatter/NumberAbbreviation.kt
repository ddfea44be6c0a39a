package formatter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A score for a narrow label: below 1000 as it is, then in thousands (K), millions (M) or
 * billions (B) with at most one decimal, cut rather than rounded up so a score never reads
 * higher than it is. 999 -> "999", 1234 -> "1.2K", 1000 -> "1K", 2500000 -> "2.5M",
 * -1500 -> "-1.5K".
 */
fun Long.formatNumberWithAbbreviation(): String {
    val sign = if (this < 0) "-" else ""
    val abs = Math.abs(this.toDouble())
    val (value, unit) = when {
        abs >= 1_000_000_000 -> abs / 1_000_000_000 to "B"
        abs >= 1_000_000 -> abs / 1_000_000 to "M"
        abs >= 1_000 -> abs / 1_000 to "K"
        else -> return toString()
    }
    val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH))
    format.roundingMode = RoundingMode.DOWN
    return sign + format.format(value) + unit
}
