package com.galvavik.android.couple.model

import com.galvavik.android.rank.model.CpRings
import java.io.Serializable

/**
 * 解除情侣关系. remover and beRemoved are the uids of the two sides.
 */
data class CoupleDisconnectModel(
    var cpID: Long = 0,
    var status: Int = 0,
    var tips: List<String>? = null,
    var days: Int = 0,
    var exp: Long = 0,
    var forcePrice: Long = 0,
    var remover: Long = 0,
    var beRemoved: Long = 0,
    var ring: CpRings? = null,
    var leftUser: CoupleUser? = null,
    var rightUser: CoupleUser? = null
) : Serializable
