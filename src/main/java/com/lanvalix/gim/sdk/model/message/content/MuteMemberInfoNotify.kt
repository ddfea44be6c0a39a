/*
 * Copies a GroupMuteMember protobuf into immutable fields: the group id, the acting uid, the muted
 * muteUid and the attribute bytes.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import app.group.message.GroupMuteMember

/**
 * 禁言群聊通知
 */
class MuteMemberInfoNotify(pb: GroupMuteMember) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 禁言用户uid
     */
    val uid: String?
    /**
     * 被禁言用户uid
     */
    val muteUid: String?
    /**
     * 禁言时间
     */
    val muteTimeMs: Long
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        this.muteUid = pb.muteUid
        // The value is copied as a raw Long with no unit conversion, and it is 0 when the field is
        // unset.
        this.muteTimeMs = pb.muteTimeMs
        this.bizAttribute = pb.bizAttribute
    }
}
