package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/** A record type to filter the coin records by: [classify] 0 is all, [desc] its shown name. */
data class PayRecordClassifyResponse(
    val classify: Int = 0,
    val desc: String = "",
    var select: Boolean? = false
) : Serializable
