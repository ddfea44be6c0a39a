package com.galvavik.android.couple.model

import com.galvavik.android.rank.model.CpRings
import java.io.Serializable

/**
 * 情侣小窝
 */
data class CoupleNestModel(
    var cpID: Long = 0,
    var status: Int = 0,//2: the nest can be opened
    var days: Int = 0,
    var exp: Long = 0,
    var currentRing: CpRings? = null,
    var ringList: List<CpRings>? = null,
    var leftUser: CoupleUser? = null,
    var rightUser: CoupleUser? = null
) : Serializable
