/*
 * Serializable send outcome holding balance, subGold and comboNum, all defaulting to zero.
 */
package com.galvavik.android.main.gift.model

import java.io.Serializable

data class SendGiftResult(val balance: Long = 0L, val subGold: Int = 0, val comboNum: Int = 0): Serializable
