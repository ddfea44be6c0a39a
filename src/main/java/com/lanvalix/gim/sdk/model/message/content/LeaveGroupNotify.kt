/*
 * Copies a GroupLeave protobuf into immutable fields at construction: the group id, the leaving
 * uid and the bizAttribute bytes.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import app.group.message.GroupLeave

/**
 * 离开群聊通知
 */
class LeaveGroupNotify(pb: GroupLeave) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 离开用户uid
     */
    val uid: String?
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        this.bizAttribute = pb.bizAttribute
    }
}
