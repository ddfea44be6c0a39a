package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar

/**
 * A wheel of years, this year unless a range is set.
 */
class YearWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelView<Int>(context, attrs, defStyleAttr) {

    init {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        setData(listOf(year))
    }

    fun setYearRange(start: Int, end: Int) = setData((start..end).toList())

    fun setSelectedYear(year: Int) = selectItem(year)

    val selectedYear: Int get() = selectedItem ?: Calendar.getInstance().get(Calendar.YEAR)
}
