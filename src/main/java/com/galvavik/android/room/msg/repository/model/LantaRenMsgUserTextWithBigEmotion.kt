/*
 * Holds a user message carrying a big emotion instead of text, with the same sender fields.
 */
package com.galvavik.android.room.msg.repository.model

import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.UserProfile

/**
 * emotion is nullable and mutable; like every constructor property it counts in the generated
 * equals and hashCode.
 */
data class LantaRenMsgUserTextWithBigEmotion(
    override var seq: Long, override var userInfo: UserProfile?, override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int, override var charmLevel: String?, override var wealthLevel: String?,
    override var rich: IconInfo?, override var bubbleBgList: List<String>?,
    var emotion: LantaRenSeatBigEmotionModel?,
) : LantaRenMsgEntity(
    seq, userInfo, userRoleConfig, bubbleBgList = bubbleBgList
)
