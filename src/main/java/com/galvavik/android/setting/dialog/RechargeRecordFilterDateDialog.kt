/*
 * Bottom dialog that lets the user pick a year, month and day on three wheels, held to a window
 * from about six months back up to today, and returns the choice as a dash-separated string.
 * Today's date is read once when the object is built. bindContent binds the layout and calls
 * setupWheels, which styles the wheels, preselects either ymd or today, sets the ranges and wires
 * the listeners. Changing the year resets the month range, and changing the month updates the day
 * wheel. Confirming formats the three selections, passes them to callBack and dismisses the
 * dialog.
 */
package com.galvavik.android.setting.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.google.common.primitives.Ints
import com.galvavik.android.ColorIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogFilterRechargeRecordDateBinding

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.max

import libx.android.common.CommonLog

import font.FontRes

class RechargeRecordFilterDateDialog (
    private val ymd: String = "",
    private val callBack: ((String) -> Unit)? = null
) : BaseBottomDialogFragment() {
    /**
     * Null until bindContent runs, so every access uses safe calls and does nothing before
     * binding.
     */
    private var binding : GalvavikDialogFilterRechargeRecordDateBinding? = null

    private var timeMillis: Long = System.currentTimeMillis()
    /**
     * Indexes 0 to 2 below require formatYmd to return three dash-separated numeric fields.
     */
    private val ymdParts = DensityUtils.formatYmd(timeMillis).split("-")

    private val currentYear = ymdParts[0].toInt()
    private val currentMonth = ymdParts[1].toInt()
    private val currentDay = ymdParts[2].toInt()

    /**
     * Built at construction like timeMillis, and read only for its day of month in updateDays.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Number of months the window reaches back from the current month.
     */
    private val monthSpan = 6

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogFilterRechargeRecordDateBinding.bind(view)

        setupWheels()
    }

    private fun setupWheels() {
        binding?.wvYear?.setTextSize(18f, true)
        binding?.wvYear?.setAutoFitTextSize(true)
        binding?.wvYear?.setVisibleItems(8)
        binding?.wvYear?.setNormalItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvYear?.setSelectedItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvYear?.setRefractRatio(0.58f)
        binding?.wvYear?.setLineSpacing(12f, true)
        // A font that fails to load is logged and replaced by a null typeface, which is also used
        // when no activity is attached.
        binding?.wvYear?.setTypeface(activity?.let { try { ResourcesCompat.getFont(it, FontRes.wheelFont) } catch (e: Throwable) { CommonLog.e("safeThrowable", e); null } })

        binding?.wvMonth?.setTextSize(18f, true)
        binding?.wvMonth?.setAutoFitTextSize(true)
        binding?.wvMonth?.setVisibleItems(8)
        binding?.wvMonth?.setNormalItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvMonth?.setSelectedItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvMonth?.setRefractRatio(0.58f)
        binding?.wvMonth?.setLineSpacing(12f, true)
        binding?.wvMonth?.setTypeface(activity?.let { try { ResourcesCompat.getFont(it, FontRes.wheelFont) } catch (e: Throwable) { CommonLog.e("safeThrowable", e); null } })

        binding?.wvDay?.setTextSize(18f, true)
        binding?.wvDay?.setAutoFitTextSize(true)
        binding?.wvDay?.setVisibleItems(8)
        binding?.wvDay?.setNormalItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvDay?.setSelectedItemTextColor(ResourceUtils.getColor(ColorIds.wheelText))
        binding?.wvDay?.setRefractRatio(0.58f)
        binding?.wvDay?.setLineSpacing(12f, true)
        binding?.wvDay?.setTypeface(activity?.let { try { ResourcesCompat.getFont(it, FontRes.wheelFont) } catch (e: Throwable) { CommonLog.e("safeThrowable", e); null } })

        // A non-empty ymd must hold at least three dash-separated integers, or the indexing or
        // toInt throws.
        if (ymd.isNotEmpty()) {
            val initYMD = ymd.split("-")
            val selectedYear = initYMD[0].toInt()
            val selectedMonth = initYMD[1].toInt()
            val selectedDay = initYMD[2].toInt()

            binding?.wvYear?.setSelectedYear(selectedYear)
            binding?.wvMonth?.setSelectedMonth(selectedMonth)
            binding?.wvDay?.setSelectedDay(selectedDay)
        } else {
            binding?.wvYear?.setSelectedYear(currentYear)
            binding?.wvMonth?.setSelectedMonth(currentMonth)
            binding?.wvDay?.setSelectedDay(currentDay)
        }

        // The selectable span reaches into the previous year when it crosses January
        var start = if (currentMonth - monthSpan < 0) currentYear - 1 else currentYear

        // With currentMonth 3, 3 - 6 = -3, so the years run from last year to this year and the
        // months from max(-3, 1) = 1 to 3. With currentMonth 6 the difference is 0, which is not
        // below zero, so only the current year is offered.
        binding?.wvYear?.setYearRange(start, currentYear)
        binding?.wvMonth?.setMonthRange(max(currentMonth - monthSpan, 1), currentMonth)
        updateDays()

        binding?.wvYear?.setOnItemSelectedListener { wheelView, year, position ->
            binding?.tvConfirm?.isEnabled = true

            if (year < currentYear) {
                // With currentMonth 3 this gives 13 - |3 - 6| = 10, so the earlier year offers
                // October to December, and the window continues with January to March of this
                // year. It also reassigns the captured start.
                start = 13 - abs(currentMonth - monthSpan)
                binding?.wvMonth?.setMonthRange(start, 12)
                binding?.wvMonth?.setSelectedMonth(start)
            } else {
                binding?.wvMonth?.setMonthRange(max(currentMonth - monthSpan, 1), currentMonth)
            }
        }

        binding?.wvMonth?.setOnItemSelectedListener { wheelView, month, position ->
            binding?.tvConfirm?.isEnabled = true
            // The day wheel gets the chosen month. In the current month, updateDays also cuts the
            // list off at today.
            binding?.wvDay?.setMonth(month.month)

            if (month.month == currentMonth) {
                updateDays()
            }
        }

        binding?.wvDay?.setOnItemSelectedListener { wheelView, day, position ->
            binding?.tvConfirm?.isEnabled = true
        }

        binding?.tvConfirm?.setOnClickFunction {
            // Months below 10 get a leading zero, so 4 becomes "04". Year and day are inserted
            // exactly as the wheels return them.
            val monthSelected = if ((binding?.wvMonth?.selectedMonth?.month ?: 0) < 10) {
                "0${binding?.wvMonth?.selectedMonth?.month}"
            } else {
                "${binding?.wvMonth?.selectedMonth?.month}"
            }

            this.callBack?.invoke("${binding?.wvYear?.selectedYear}-$monthSelected-${binding?.wvDay?.selectedDay}")
            this.dismissDialog()
        }
    }

    private fun updateDays() {
        val days = mutableListOf<String>()
        // Both values are today's day of month, so the list ends at today. For example, 7 yields
        // "01" to "07".
        val max = Ints.min(calendar.get(Calendar.DAY_OF_MONTH), currentDay)

        for (i in 1..max) {
            days.add(if (i > 9) "$i" else "0$i")
        }

        binding?.wvDay?.setData(days)
    }

    override fun getLayoutResId() = LayoutIds.dialogFilterRechargeRecordDate
}
