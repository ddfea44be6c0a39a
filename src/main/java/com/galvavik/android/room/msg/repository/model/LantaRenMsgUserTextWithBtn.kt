/*
 * Holds a chat-room user text message shown with a button: sender details, plain text with
 * mentioned users, ride and gift extras, and welcome and follow flags, all exposed through the
 * shared message base type.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.IconInfo
import unnamed.ForbidTalkInfo
import unnamed.UserBrief
import unnamed.UserProfile

/**
 * Only seq, userInfo, userRoleConfig and bubbleBgList reach the base constructor; the other
 * overridden values live only here. As a data class, equals and copy cover every constructor
 * parameter, mutable flags included.
 */
data class LantaRenMsgUserTextWithBtn(
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip: Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich: IconInfo?,
    val plainText: String,
    val atUserList: List<UserBrief>?,
    override var bubbleBgList: List<String>?,
    var enterRoomRideUrl: String = "",
    var enterRoomRideIcon: String = "",
    val msgBtnType: MsgBtnType,
    val isNewComing: Boolean = false,
    var isSendWelcome: Boolean = false,
    var isFollowed: Boolean = false,
    var tabType: Int = 0,
    var giftId: Long = 0L,
    var giftIcon: String = "",
    var tipsType: Int = -1
) : LantaRenMsgEntity(
    seq, userInfo, userRoleConfig, bubbleBgList = bubbleBgList
)
