package com.galvavik.android.widget.datepickview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvavik.android.databinding.GalvavikLayoutDatePickerViewBinding
import java.util.Calendar

/**
 * A date picked on three wheels (day, month, year), as "yyyy-MM-dd". The years reach from a
 * hundred years back to [maxYear]; the days follow the chosen month and year.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = GalvavikLayoutDatePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((String) -> Unit)? = null

    init {
        binding.wvYear.setOnItemSelectedListener { _, _, _ -> updateDays(); notifyDate() }
        binding.wvMonth.setOnItemSelectedListener { _, _, _ -> updateDays(); notifyDate() }
        binding.wvDay.setOnItemSelectedListener { _, _, _ -> notifyDate() }
    }

    /** The latest year that can be picked; the wheel then shows the hundred years before it. */
    fun setMaxYear(maxYear: Int) {
        binding.wvYear.setYearRange(maxYear - 100, maxYear)
        updateDays()
    }

    fun setSelectedDate(year: Int, month: Int, day: Int) {
        binding.wvYear.setSelectedYear(year)
        binding.wvMonth.setSelectedMonth(month)
        updateDays()
        binding.wvDay.setSelectedDay(day)
    }

    /** Sets the wheels from a "yyyy-MM-dd" date; anything else leaves them as they are. */
    fun setSelectedDate(date: String?) {
        val parts = date?.split("-")?.mapNotNull { it.toIntOrNull() } ?: return
        if (parts.size == 3) setSelectedDate(parts[0], parts[1], parts[2])
    }

    val selectedDate: String
        get() = "${binding.wvYear.selectedYear}-${binding.wvMonth.selectedMonth}-${binding.wvDay.selectedDay}"

    fun setOnDateSelectedListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    private fun updateDays() {
        binding.wvDay.setYear(binding.wvYear.selectedYear)
        binding.wvDay.setMonth(binding.wvMonth.selectedMonth?.month ?: Calendar.getInstance().get(Calendar.MONTH) + 1)
    }

    private fun notifyDate() {
        listener?.invoke(selectedDate)
    }
}
