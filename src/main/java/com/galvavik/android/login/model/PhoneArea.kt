package com.galvavik.android.login.model

import java.io.Serializable

/**
 * A country's phone area, or (type [TYPE_INDEX]) the letter heading a run of areas in the
 * country list; [originPosition] is where a heading stands in that list.
 */
class PhoneArea(
    val type: Int = TYPE_AREA,
    val firstChar: String = "",
    val countryCode: String = "",
    val phoneCode: String = "",
    val name: String = ""
) : Serializable {

    var originPosition: Int = 0

    override fun toString(): String = "$countryCode +$phoneCode $name"

    companion object {
        const val TYPE_AREA = 1
        const val TYPE_INDEX = 2

        private fun firstCharOf(name: String): String =
            name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: ""

        /**
         * Reads one "countryCode,phoneCode,name" entry of the phone area list; an entry with
         * fewer parts gives null.
         */
        @JvmStatic
        fun strToPhoneArea(s: String?): PhoneArea? {
            val parts = s?.split(",")?.map { it.trim() } ?: return null
            if (parts.size < 3 || parts[0].isEmpty() || parts[1].isEmpty()) return null
            val name = parts.subList(2, parts.size).joinToString(",")
            return PhoneArea(TYPE_AREA, firstCharOf(name), parts[0], parts[1].removePrefix("+"), name)
        }

        /** A country as the server lists it. */
        @JvmStatic
        fun strToPhoneArea(model: UserCountryModel): PhoneArea =
            PhoneArea(TYPE_AREA, firstCharOf(model.name), model.code, model.prefix.toString(), model.name)
    }
}
