package com.base.sys.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time texts for messages, posts and count-downs.
 */
object TimeFormatUtils {

    /** Two messages closer than this share one time label. */
    private const val GAP_MILLIS = 5 * 60 * 1000L

    @JvmStatic
    fun formatSeconds(seconds: Int): String = DurationFormatter.format(seconds)

    /**
     * When something happened, in local time: the hour and minute for today, the month and day
     * too for an earlier day of this year, and the full date for an earlier year.
     */
    @JvmStatic
    fun formatTime(timeMillis: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.US).format(Date(timeMillis))
    }

    @JvmStatic
    fun formatPublishTime(timeMillis: Long): String = formatTime(timeMillis)

    /**
     * The time label between two messages: empty when they are less than five minutes apart,
     * else the later message's time.
     */
    @JvmStatic
    fun formatTimeGap(currentMillis: Long, previousMillis: Long): String =
        if (Math.abs(currentMillis - previousMillis) < GAP_MILLIS) "" else formatTime(currentMillis)

    @JvmStatic
    fun formatDuration(currentMillis: Long, previousMillis: Long): String =
        formatTimeGap(currentMillis, previousMillis)
}
