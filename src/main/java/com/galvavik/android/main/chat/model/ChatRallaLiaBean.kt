package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * The record of a video match call in chat: who it is shown as from, how long it lasted (seconds)
 * and, when the call was paid, who paid what and who earned what.
 */
data class ChatRallaLiaBean(
    val sender: Long = 0,
    val duration: Long = 0,
    val payInfo: PayInfo? = null
) : Serializable {

    /** The call's length in seconds; zero or less means it never connected. */
    fun time(): Long = duration

    data class PayInfo(
        val payUID: Long = 0,
        val incomeUID: Long = 0,
        val pay: Amount = Amount(),
        val income: Amount = Amount()
    ) : Serializable

    /** An amount and its currency (coinType 0 is coins). */
    data class Amount(
        val coinType: Int = 0,
        val amount: Long = 0
    ) : Serializable
}
