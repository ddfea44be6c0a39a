/*
 * Computes a whole-year age from a yyyy-MM-dd birthday string by comparing today's year, month and
 * day with the parsed birthday's.
 */
package com.galvavik.android.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 这个工具类用来根据生日计算用户的年龄
 */
object BirthdayUtils {
    /**
     * 计算年龄，即年龄是生日到现在的时候，月份以及天数大于等于的情况下才加一
     * @param birthdayStr 这个字符串是 yyyy-MM-dd 格式的。
     */
    fun calculateAge(birthdayStr: String): Int {
        if (TextUtils.isEmpty(birthdayStr)) {
            return 1
        }

        val df = SimpleDateFormat("yyyy-MM-dd")
        val birthday = df.parse(birthdayStr)

        val calendar = Calendar.getInstance()
        // A birthday later than now returns 0 rather than a negative age.
        if (calendar.time.before(birthday)) {
            return 0
        }

        val currYear = calendar[Calendar.YEAR]
        val currMonth = calendar[Calendar.MONTH]
        val currDay = calendar[Calendar.DATE]

        calendar.time = birthday

        val birthYear = calendar[Calendar.YEAR]
        val birthMonth = calendar[Calendar.MONTH]
        val birthDay = calendar[Calendar.DATE]

        var age = currYear - birthYear

        // A year is taken off when this year's birthday hasn't come yet. For example, a person
        // born 2000-05-20 starts at 24 on 2024-05-10, the months match and 10 < 20, so the result
        // is 23.
        if (currMonth <= birthMonth) {
            if (currMonth == birthMonth) {
                if (currDay < birthDay) {
                    age--
                }
            } else {
                age--
            }
        }

        return age
    }
}
