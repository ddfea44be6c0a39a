package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet
import com.galvavik.android.widget.datepickview.WheelView
import java.util.Calendar

/** A wheel of the days of a month, "01" to "28".."31". */
class DayWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView<String>(context, attrs) {

    private var year = Calendar.getInstance().get(Calendar.YEAR)

    init {
        setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1)
    }

    /** The selected day as shown ("05"), empty while there are no days. */
    val selectedDay: String
        get() = selectedItemData.orEmpty()

    fun setYear(year: Int) {
        this.year = year
    }

    /** Shows the days of [month] (1 for January) of the wheel's year. */
    fun setMonth(month: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, (month - 1).coerceIn(0, 11), 1)
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        setData((1..days).map { if (it > 9) "$it" else "0$it" })
    }

    fun setSelectedDay(day: Int) {
        val index = items.indexOfFirst { it.toIntOrNull() == day }
        if (index >= 0) setSelectedItemPosition(index)
    }
}
