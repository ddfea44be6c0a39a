package com.galvavik.android.room.msg.repository.model

import unnamed.UserBrief

/**
 * 官方特殊消息
 */
data class LantaRenMsgOfficialWithAT(
    override var seq: Long,
    val atUserList: List<UserBrief> = emptyList(),
    val plainText: String = "",
    val buttonText: String = "",
    val buttonLink: String = "",
) : LantaRenMsgEntity(seq, null, null)
