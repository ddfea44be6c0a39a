package com.galvavik.android.room.msg.repository.model

import app.model.LuckyBoxGiftResult
import unnamed.ForbidTalkInfo
import unnamed.GiftInfo
import unnamed.IconInfo
import unnamed.UserInfo4
import unnamed.UserProfile

/**
 * 送礼消息
 */
data class LantaRenMsgGiftSent(
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich: IconInfo?,
    val giftInfo: GiftInfo,
    val count: Int,
    val receivers: List<UserInfo4>?,
    val allRoom: Boolean,
    val allMic: Boolean,
    val toUserNum: Int,
    val coin: Int,
    val charm: Int,
    val diamonds: Int,
    val checkID: String,
    override var bubbleBgList: List<String>?,
    // 盲盒礼物宝箱结果
    val boxGiftResult: MutableList<LuckyBoxGiftResult> = mutableListOf(),
) : LantaRenMsgEntity(
    seq = seq,
    userInfo = userInfo,
    userRoleConfig = userRoleConfig,
    bubbleBgList = bubbleBgList
) {
    // 连刷次数
    var comboCount: Int = 0
}
