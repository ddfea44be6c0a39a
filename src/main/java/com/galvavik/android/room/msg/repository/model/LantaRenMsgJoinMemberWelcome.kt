package com.galvavik.android.room.msg.repository.model

import unnamed.UserBrief

/**
 * 用户进入房间
 */
data class LantaRenMsgJoinMemberWelcome(
    override var seq: Long,
    var plainText: String = "",
    val atUserInfo: UserBrief? = null
) : LantaRenMsgEntity(seq, null, null)
