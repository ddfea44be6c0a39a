package com.galvavik.android.sys

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits input to [maxLength] units, where an ASCII character counts one unit and any other
 * character two. Input beyond the limit is cut off.
 */
class LengthLimitFilter(private val maxLength: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = unitsOf(dest, 0, dstart) + unitsOf(dest, dend, dest.length)
        var room = maxLength - kept
        if (room <= 0) return ""
        var i = start
        while (i < end) {
            room -= unitOf(source[i])
            if (room < 0) break
            i++
        }
        return if (i == end) null else source.subSequence(start, i)
    }

    private fun unitOf(c: Char): Int = if (c.code < 128) 1 else 2

    private fun unitsOf(text: CharSequence, from: Int, to: Int): Int {
        var units = 0
        for (i in from until to) units += unitOf(text[i])
        return units
    }
}
