/*
 * System text message listing mentioned users and an operation type; the target mention list
 * defaults to null when omitted.
 */
package com.galvavik.android.room.msg.repository.model

import unnamed.UserBrief

data class LantaRenMsgSystemTextWithAT(override var seq: Long,val atUserList: List<UserBrief>?,val operateType: OperateType,val  plainText:String,val atTargetUserList: List<UserBrief>?=null) : LantaRenMsgEntity(seq, null, null)
