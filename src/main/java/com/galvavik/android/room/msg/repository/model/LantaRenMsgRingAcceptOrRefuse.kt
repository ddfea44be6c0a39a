package com.galvavik.android.room.msg.repository.model

import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.UserProfile

//公屏消息-接受或拒绝CP请求
data class LantaRenMsgRingAcceptOrRefuse(override var seq: Long,
                                         override var userInfo: UserProfile?,
                                         override var userRoleConfig: ForbidTalkInfo?,
                                         override var userVip: Int,
                                         override var charmLevel: String?,
                                         override var wealthLevel: String?,
                                         override var rich: IconInfo?,
                                         override var bubbleBgList: List<String>?,
                                         var sender: UserProfile?,//消息发送方
                                         var content: String?,//文案
                                         var cpId: Long,//cpid
                                         var keyText: String = "",//标识文
                                         var latterId: Long = 0L,//求偶人ID
                                         var ringId: Long = 0L,
                                         var action: Int = 0,
                                         var isAccept: Boolean = false,//是否接收/拒绝
                                         var totalCharm: Long = 0L,//魅力值
) : LantaRenMsgEntity(seq, userInfo, userRoleConfig, bubbleBgList = bubbleBgList,)
