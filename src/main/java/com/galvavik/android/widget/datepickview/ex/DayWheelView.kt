package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar

/**
 * A wheel of the days of a month, each shown with two digits ("05").
 */
class DayWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelView<String>(context, attrs, defStyleAttr) {

    init {
        setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1)
    }

    /** Shows every day of [month] (1 to 12) of this year. */
    fun setMonth(month: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, (month - 1).coerceIn(0, 11))
        }
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        setData((1..days).map { twoDigits(it) })
    }

    fun setSelectedDay(day: Int) = selectItem(twoDigits(day))

    val selectedDay: String? get() = selectedItem

    private fun twoDigits(day: Int) = if (day < 10) "0$day" else "$day"
}
