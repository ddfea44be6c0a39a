package libx.android.common.time

import java.util.Locale
import java.util.TimeZone

/**
 * The device's time zone as whole hours from UTC (8 for UTC+8, -5 for UTC-5).
 */
fun deviceTimeZoneCode(): Int = TimeZone.getDefault().rawOffset / (60 * 60 * 1000)

/**
 * The device's time zone offset from UTC in seconds, daylight saving included (28800 for UTC+8).
 */
fun deviceTimeZoneSecond(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

/**
 * A play position in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
 */
fun formatTimeToPos(timeMs: Long): String {
    val totalSeconds = (timeMs.coerceAtLeast(0L) + 500) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }
}
