package com.galvavik.android.couple.model

import com.galvavik.android.rank.model.CpRings
import java.io.Serializable

/**
 * 表白页信息. status tells the step of the confession (e.g. 3, 4, 7).
 */
data class CoupleShowLoveModel(
    var cpID: Long = 0,
    var status: Int = 0,
    var tips: String = "",
    var ymd: String = "",
    var content: String = "",
    var ring: CpRings? = null,
    var sender: CoupleUser? = null,
    var receiver: CoupleUser? = null
) : Serializable
