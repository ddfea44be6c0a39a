package com.base.sys.utils

/**
 * Time texts for count-downs.
 */
object TimeFormatUtils {

    @JvmStatic
    fun formatSeconds(seconds: Int): String = DurationFormatter.format(seconds)
}
