/*
 * Reward message naming a winner profile, a resource amount and several text fields.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.ResourceAmount
import unnamed.UserProfile2

/**
 * Every field except link must be supplied. Link alone is nullable and defaults to an empty
 * string.
 */
data class VoiceLuckyRewardMsg(
    override var seq: Long,
    val winner: UserProfile2,
    val resourceCount: ResourceAmount,
    val resourceFid:String,
    val get: String,
    val imgName:String,
    val text:String,
    val through: String,
    val link: String? = "",
) : LantaRenMsgEntity(seq)
