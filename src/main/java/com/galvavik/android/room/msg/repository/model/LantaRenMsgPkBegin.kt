package com.galvavik.android.room.msg.repository.model

import unnamed.UserBrief

/**
 * PK开始
 */
data class LantaRenMsgPkBegin(
    override var seq: Long,
    var plainText: String = "",
    val atUserInfo: UserBrief? = null
) : LantaRenMsgEntity(seq, null, null)
