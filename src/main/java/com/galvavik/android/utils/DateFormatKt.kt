/*
 * Formats an epoch-millisecond timestamp with the given SimpleDateFormat pattern, using the
 * device's default locale and time zone.
 */
package com.galvavik.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTimestamp(timestamp: Long, pattern: String): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(Date(timestamp))
}
