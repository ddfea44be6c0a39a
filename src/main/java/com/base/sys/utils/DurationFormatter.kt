package com.base.sys.utils

import java.util.Locale

/**
 * Formats a number of seconds as mm:ss, or HH:mm:ss from one hour on. Negative values count as 0.
 */
object DurationFormatter {

    @JvmStatic
    fun format(seconds: Int): String = format(seconds.toLong())

    @JvmStatic
    fun format(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    @JvmStatic
    fun formatSeconds(seconds: Int): String = format(seconds)
}
