package libx.android.common.time

import java.util.TimeZone

/**
 * The device's time zone as seconds from UTC (28800 for UTC+8).
 */
fun deviceTimeZoneSecond(): Int = TimeZone.getDefault().rawOffset / 1000
