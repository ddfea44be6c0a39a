/*
 * Wraps a GroupMemberJoin protobuf as a read-only join notification, copying the group id, joining
 * uid and extra attribute bytes at construction.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.model.group.GroupMemberInfo
import app.group.message.GroupMemberJoin

/**
 * 加入群聊通知
 */
class JoinGroupNotify(pb: GroupMemberJoin) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 新成员uid
     */
    val uid: String?
    /**
     * 新成员信息
     */
    val memberInfo: GroupMemberInfo
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        // memberInfo is converted once here through GroupMemberInfo.parseFrom rather than kept as
        // the raw protobuf.
        this.memberInfo = GroupMemberInfo.parseFrom(pb.memberInfo)
        this.bizAttribute = pb.bizAttribute
    }
}
