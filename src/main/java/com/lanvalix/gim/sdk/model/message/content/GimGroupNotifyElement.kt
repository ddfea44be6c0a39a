/*
 * Decodes a group-notification message body into one of nine typed notify objects.
 * parseBodyAndBizExtData switches on the inherited elementType, and each code from 500 to 508
 * picks one protobuf message. It parses bodyData with that message and wraps the result in the
 * matching notify class, which copies out the fields it exposes. A call assigns only the field for
 * the matched code, and the other eight keep whatever they held, so callers read the one that
 * matches elementType. bizExtData is not read.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import app.group.message.GroupInfoUpdate
import app.group.message.GroupKickMember
import app.group.message.GroupLeave
import app.group.message.GroupMemberBrief
import app.group.message.GroupMemberDetail
import app.group.message.GroupMemberJoin
import app.group.message.GroupMuteMember
import app.group.message.GroupOwnerTransfer
import app.group.message.GroupUserUpdate

/**
 * 群通知类消息元素
 */
class GimGroupNotifyElement(): GimBaseElement() {

    /**
     * Each of these nine properties stays null until a parse with its code, or a caller, sets it.
     */
    var joinGroupNotify: JoinGroupNotify? = null
    var leaveGroupNotify: LeaveGroupNotify? = null
    var muteMemberInfoNotify: MuteMemberInfoNotify? = null
    var kickMemberInfoNotify: KickMemberInfoNotify? = null
    var updateGroupInfoNotify: UpdateGroupInfoNotify? = null
    var updateMemberInfoNotify: UpdateMemberInfoNotify? = null
    var transferOwnerNotify: TransferOwnerNotify? = null
    var createGroupNotify: CreateGroupNotify? = null
    var destroyGroupNotify: DestroyGroupNotify? = null


    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body skips the switch, so no notify field changes. A malformed body makes
        // parseFrom throw InvalidProtocolBufferException before that code's field is assigned.
        bodyData?.let {
            // Codes outside 500 to 508 reach the empty else branch and leave every field as it
            // was.
            when(this.elementType) {
                500 -> {
                    val pb = GroupMemberDetail.parseFrom(it)
                    this.createGroupNotify = CreateGroupNotify(pb)
                }
                501 -> {
                    val pb = GroupMemberBrief.parseFrom(it)
                    this.destroyGroupNotify = DestroyGroupNotify(pb)
                }
                502 -> {
                    val pb = GroupInfoUpdate.parseFrom(bodyData)
                    this.updateGroupInfoNotify = UpdateGroupInfoNotify(pb)
                }
                // For example, elementType 503 parses GroupMemberJoin and sets only
                // joinGroupNotify.
                503 -> {
                    val pb = GroupMemberJoin.parseFrom(bodyData)
                    this.joinGroupNotify = JoinGroupNotify(pb)
                }
                504 -> {
                    val pb = GroupLeave.parseFrom(bodyData)
                    this.leaveGroupNotify = LeaveGroupNotify(pb)
                }
                505 -> {
                    val pb = GroupUserUpdate.parseFrom(bodyData)
                    this.updateMemberInfoNotify = UpdateMemberInfoNotify(pb)
                }
                506 -> {
                    val pb = GroupKickMember.parseFrom(bodyData)
                    this.kickMemberInfoNotify = KickMemberInfoNotify(pb)
                }
                507 -> {
                    val pb = GroupMuteMember.parseFrom(bodyData)
                    this.muteMemberInfoNotify = MuteMemberInfoNotify(pb)
                }
                508 -> {
                    val pb = GroupOwnerTransfer.parseFrom(bodyData)
                    this.transferOwnerNotify = TransferOwnerNotify(pb)
                }
                else -> {

                }
            }
        }
    }
}
