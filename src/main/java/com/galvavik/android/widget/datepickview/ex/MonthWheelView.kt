package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet

/**
 * A wheel of months (1 to 12 unless a range is set), each shown with two digits.
 */
class MonthWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelView<MonthWheelView.Month>(context, attrs, defStyleAttr) {

    data class Month(val month: Int) {
        override fun toString(): String = if (month < 10) "0$month" else "$month"
    }

    init {
        setMonthRange(1, 12)
    }

    fun setMonthRange(start: Int, end: Int) = setData((start..end).map { Month(it) })

    fun setSelectedMonth(month: Int) = selectItem(Month(month))

    val selectedMonth: Month? get() = selectedItem
}
