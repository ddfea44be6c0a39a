/*
 * Pairs a full group record with one member record, both read from a GroupWithMembers protobuf
 * message, and prints them joined by a semicolon.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.GroupWithMembers

class UserGroupInfo {

    val groupInfo: GimGroupInfo
    val memberInfo: GroupMemberInfo


    constructor(groupInfo: GimGroupInfo, memberInfo: GroupMemberInfo) {
        this.groupInfo = groupInfo
        this.memberInfo = memberInfo
    }

    companion object {
        fun parseFrom(pb: GroupWithMembers): UserGroupInfo {
            val groupInfo = GimGroupInfo()
            // apply is used only for its receiver, and its result is discarded. Names such as
            // groupId read from the message, while groupInfo refers to the local object.
            pb.groupInfo.apply {
                groupInfo.groupId = groupId
                groupInfo.type = type
                groupInfo.name = name
                groupInfo.ownerUid = ownerUid
                groupInfo.createTimeMs = createTimeMs
                groupInfo.latestSeqNo = latestSeqNo
                groupInfo.latestSysSeqNo = latestSysSeqNo
                groupInfo.memberCount = memberCount
                // toMutableMap copies the extension map into a new map, so later edits to
                // groupInfo.extension do not reach the message.
                groupInfo.extension = extension.toMutableMap()
            }
            val memberInfo = GroupMemberInfo.parseFrom(pb.memberInfo)
            return UserGroupInfo(groupInfo, memberInfo)
        }
    }

    override fun toString(): String {
        // The leading empty string turns the expression into string concatenation that starts from
        // groupInfo.
        return "" + groupInfo + "; " + memberInfo
    }
}
