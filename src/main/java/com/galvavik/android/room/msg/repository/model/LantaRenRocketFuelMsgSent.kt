/*
 * Holds a message with a GiftInfo and a count, plus the sender's profile, role and level fields.
 * Only seq, userInfo, userRoleConfig and bubbleBgList are passed to the LantaRenMsgEntity
 * constructor.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.ForbidTalkInfo
import unnamed.GiftInfo
import unnamed.IconInfo
import unnamed.UserProfile

data class LantaRenRocketFuelMsgSent(
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich: IconInfo?,
    val giftInfo: GiftInfo,
    val count: Int,
    override var bubbleBgList: List<String>?,
) : LantaRenMsgEntity(
    seq, userInfo, userRoleConfig,
    bubbleBgList = bubbleBgList
) {
    /**
     * Declared in the body, so text is left out of the generated equals, hashCode, toString and
     * copy. A copy starts with an empty text again.
     */
    var text = ""
}
