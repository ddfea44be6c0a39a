/*
 * Enumerates talk kinds with numeric codes; fromInt looks up the constant by code and returns
 * Talk_C2C when no constant matches.
 */
package com.lanvalix.gim.sdk.model.message

enum class TalkType(val code: Int) {
    Talk_Invalid(0),

    Talk_C2C(1),

    Talk_C2G(2),

    Talk_Live(3),

    UNRECOGNIZED(-1);

    companion object {
        @JvmStatic
        fun fromInt(code: Int): TalkType {
            return values().find { it.code == code } ?: Talk_C2C
        }
    }
}
