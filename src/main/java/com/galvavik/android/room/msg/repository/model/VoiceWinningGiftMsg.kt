/*
 * Holds a message built from a link, a list of MessageContent parts, plain content, a template
 * format and a button key, plus the sender's profile and level fields. Only seq, userInfo,
 * userRoleConfig and bubbleBgList reach the LantaRenMsgEntity constructor.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.MessageContent
import unnamed.UserProfile

/**
 * Every field after bubbleBgList has a default, so callers may omit them. link starts as an empty
 * string, but unlike the other defaulted strings it may also be set to null.
 */
data class VoiceWinningGiftMsg  (
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich: IconInfo?,
    override var bubbleBgList: List<String>?,
    var link: String? = "",
    var contentList: List<MessageContent>? = null,
    var content: String = "",
    var templateFormat: String = "",
    var linkButtonKey: String = "",
) : LantaRenMsgEntity(
    seq, userInfo, userRoleConfig,
    bubbleBgList = bubbleBgList
){

}
