/*
 * Holds one user text message: plain text plus an optional list of mentioned users.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.UserBrief
import unnamed.UserProfile

/**
 * Only seq, userInfo, userRoleConfig and bubbleBgList reach the LantaRenMsgEntity constructor; the
 * remaining overrides are set just here.
 */
data class LantaRenMsgUserText(
    override var seq: Long, override var userInfo: UserProfile?, override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int, override var charmLevel: String?, override var wealthLevel: String?,
    override var rich: IconInfo?, val plainText: String, val atUserList: List<UserBrief>?,
    override var bubbleBgList: List<String>?
) : LantaRenMsgEntity(
    seq, userInfo, userRoleConfig, bubbleBgList = bubbleBgList
)
