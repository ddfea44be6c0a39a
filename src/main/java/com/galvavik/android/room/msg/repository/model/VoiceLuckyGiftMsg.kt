package com.galvavik.android.room.msg.repository.model

import com.galvavik.android.room.bean.RoomMemberLevelLabelModel
import unnamed.CoinRewardStats
import unnamed.ForbidTalkInfo
import unnamed.GiftInfo
import unnamed.IconInfo
import unnamed.UserProfile

/*
* 语音房幸运礼物
* */
data class VoiceLuckyGiftMsg(
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich: IconInfo?,
    override var member_info: RoomMemberLevelLabelModel?,
    override var bubbleBgList: List<String>?,
    var giftInfo: GiftInfo,
    var luckyResult: CoinRewardStats
) : LantaRenMsgEntity(seq)
