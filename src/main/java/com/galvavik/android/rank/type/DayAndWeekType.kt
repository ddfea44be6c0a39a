/*
 * Pairs daily, weekly and monthly periods with integer codes 0 to 2.
 */
package com.galvavik.android.rank.type

enum class DayAndWeekType(val type: Int) {
    DAILY (0),
    WEEKLY(1),
    MONTH(2),
}
