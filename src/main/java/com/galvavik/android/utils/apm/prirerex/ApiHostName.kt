package com.galvavik.android.utils.apm.prirerex

/**
 * The hosts the app talks to, by the name the server's net-detect config gives each.
 */
enum class ApiHostName(private val value: String) {
    API("api"),
    IMAGE("image"),
    WEB("web"),
    APM_CONFIG("apm_config"),
    PAY_IN("pay_in"),
    IM("im"),
    MIDDLE("middle"),
    BLUED("blued"),
    EVENT("event");

    fun value(): String = value
}
