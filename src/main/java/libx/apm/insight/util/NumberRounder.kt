/*
 * Rounds positive doubles half-up to three decimals, raising tiny values to 0.001 and mapping zero
 * or negatives to 0.0.
 */
package libx.apm.insight.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberRounder {
    fun roundToThreeDecimals(d: Double): Double {
        if (d <= 0) return 0.0
        if (d < 0.001) return 0.001
        return try {
            val symbols = DecimalFormatSymbols(Locale.US)
            val df = DecimalFormat("#.###", symbols)
            df.roundingMode = RoundingMode.HALF_UP
            df.format(d).toDouble()
        } catch (e: Exception) {
            ApmInsightLog.d(e.toString())
            d
        }
    }
}
