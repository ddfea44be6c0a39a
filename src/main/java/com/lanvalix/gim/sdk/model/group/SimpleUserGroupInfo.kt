/*
 * Combines a group summary, a member record and read sequence info, all built from one GroupDetail
 * protobuf message. parseFrom fills each part from its matching sub-message, and toString joins
 * the three parts for display.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.GroupDetail

class SimpleUserGroupInfo {
    val groupInfo: GimSimpleGroupInfo
    val memberInfo: SimpleGroupMemberInfo
    val msgSeqInfo: GroupMsgSeqInfo

    constructor(
        groupInfo: GimSimpleGroupInfo,
        memberInfo: SimpleGroupMemberInfo,
        msgSeqInfo: GroupMsgSeqInfo
    ) {
        this.groupInfo = groupInfo
        this.memberInfo = memberInfo
        this.msgSeqInfo = msgSeqInfo
    }

    companion object {
        fun parseFrom(pb: GroupDetail): SimpleUserGroupInfo {
            // GimSimpleGroupInfo is filled field by field rather than through a constructor.
            // Inside run, the bare names on the right read from the message, while the local
            // variable groupInfo takes precedence on the left.
            val groupInfo = GimSimpleGroupInfo()
            pb.groupInfo.run {
                groupInfo.groupId = groupId
                groupInfo.type = type
                groupInfo.name = name
                groupInfo.ownerUid = ownerUid
                groupInfo.createTimeMs = createTimeMs
                groupInfo.latestSeqNo = latestSeqNo
                groupInfo.latestSysSeqNo = latestSysSeqNo
                groupInfo.memberCount = memberCount
            }
            // The member and sequence parts delegate to their own parseFrom methods.
            val memberInfo = SimpleGroupMemberInfo.parseFrom(pb.memberInfo)
            val msgSeqInfo = GroupMsgSeqInfo.parseFrom(pb.msgSeqInfo)
            return SimpleUserGroupInfo(groupInfo, memberInfo, msgSeqInfo)
        }
    }

    override fun toString(): String {
        // Joins the three parts' toString output with semicolons and line breaks, and ends with a
        // newline.
        return groupInfo.toString() + ";\n " + memberInfo + ";\n " + msgSeqInfo + "\n"
    }
}
