package com.galvavik.android.couple.model

import java.io.Serializable

/**
 * 房间内收到的戒指表白
 */
data class VoiceCoupleReceiveModel(
    var action: Int = 0,
    var cpID: Long = 0,
    var ringId: Long = 0,
    var letterId: Long = 0,
    var content: String = "",
    var desc: String = "",
    var ringIcon: String = "",
    var sender: CoupleUser? = null,
    var receiver: CoupleUser? = null
) : Serializable
