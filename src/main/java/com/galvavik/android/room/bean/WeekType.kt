package com.galvavik.android.room.bean

/**
 * The week a task income list covers, as the server's incomeType value.
 */
enum class WeekType(val value: Int) {
    WEEK_THIS(1),
    WEEK_LAST(2),
}
