package com.galvavik.android.room.msg.repository.model

import unnamed.RankItem
import unnamed.TopSendersInfo
import unnamed.UserBrief

/**
 * PK结束
 */
data class LantaRenMsgPkEnd(
    override var seq: Long,
    var plainText: String = "",
    val atUserInfo: UserBrief? = null,
    var pkId: Long = 0,
    var pkResult: List<RankItem>? = null,
    var teamPkInfo: TopSendersInfo? = null,
    var hasTeamInfo: Boolean = false,
) : LantaRenMsgEntity(seq, null, null)
