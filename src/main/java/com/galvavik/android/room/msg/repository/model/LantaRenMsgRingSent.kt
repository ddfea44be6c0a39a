/*
 * Holds a chat-room ring message: sender details overridden from LantaRenMsgEntity, plus receiver,
 * text and ring identifiers.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.ForbidTalkInfo
import unnamed.IconInfo
import unnamed.UserProfile

/**
 * Only seq, userInfo, userRoleConfig and bubbleBgList reach the base constructor; ids and charm
 * default to 0 when omitted.
 */
data class LantaRenMsgRingSent(
    override var seq: Long,
    override var userInfo: UserProfile?,
    override var userRoleConfig: ForbidTalkInfo?,
    override var userVip:Int,
    override var charmLevel: String?,
    override var wealthLevel: String?,
    override var rich:IconInfo?,
    override var bubbleBgList:List<String>?,
    var receiver:UserProfile?,
    var content:String?,
    var ringIcon:String?,
    var cpId:Long=0,
    var keyText:String="",
    var letterId:Long=0,
    var ringId:Long=0,
    var action:Int=0,
    var charm:Long=0,
) : LantaRenMsgEntity(seq,userInfo,userRoleConfig,bubbleBgList=bubbleBgList)
