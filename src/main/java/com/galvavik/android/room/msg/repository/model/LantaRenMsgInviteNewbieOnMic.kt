package com.galvavik.android.room.msg.repository.model

/**
 * 新人邀請上麥
 */
data class LantaRenMsgInviteNewbieOnMic(
    override var seq: Long,
    val content: String = "",//内容
    val buttonText: String = "",//按钮文字
    val rewardCurrencyType: Int = 1, //奖励货币类型
    val rewardAmount: Long = 0, //奖励数量
) : LantaRenMsgEntity(seq, null, null)
