package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/** One coin record: the signed [amount], where it came from and when, as shown. */
data class PayRecordItemResponse(
    val amount: Long = 0,
    val sourceDesc: String = "",
    val timeDesc: String = ""
) : Serializable
