package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet
import com.galvavik.android.widget.datepickview.WheelView

/** A wheel of months (1 to 12, or a part of them). */
class MonthWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView<MonthWheelView.Month>(context, attrs) {

    /** One month of the wheel, 1 for January. */
    data class Month(val month: Int) {
        override fun toString(): String = if (month > 9) "$month" else "0$month"
    }

    init {
        setMonthRange(1, 12)
    }

    val selectedMonth: Month?
        get() = selectedItemData

    /** Months from [start] to [end]; the selected month stays selected while it is in the range. */
    fun setMonthRange(start: Int, end: Int) {
        setData((start.coerceIn(1, 12)..end.coerceIn(1, 12)).map { Month(it) })
    }

    fun setSelectedMonth(month: Int) {
        val index = items.indexOfFirst { it.month == month }
        if (index >= 0) setSelectedItemPosition(index)
    }
}
