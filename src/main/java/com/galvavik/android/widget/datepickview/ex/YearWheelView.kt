package com.galvavik.android.widget.datepickview.ex

import android.content.Context
import android.util.AttributeSet
import com.galvavik.android.widget.datepickview.WheelView
import java.util.Calendar

/** A wheel of years, by default a hundred years up to this one. */
class YearWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView<Int>(context, attrs) {

    init {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        setYearRange(year - 100, year)
        setSelectedYear(year)
    }

    val selectedYear: Int
        get() = selectedItemData ?: 0

    /** Years from [start] to [end]; the selected year stays selected while it is in the range. */
    fun setYearRange(start: Int, end: Int) {
        setData((start..end).toList())
    }

    fun setSelectedYear(year: Int) {
        val index = items.indexOf(year)
        if (index >= 0) setSelectedItemPosition(index)
    }
}
