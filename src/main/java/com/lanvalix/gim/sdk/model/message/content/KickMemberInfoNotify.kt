/*
 * Copies a GroupKickMember protobuf into immutable fields once at construction: the group id, the
 * acting uid, the removed kickUid and the bizAttribute bytes.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import app.group.message.GroupKickMember

/**
 * 踢出群聊通知
 */
class KickMemberInfoNotify(pb: GroupKickMember) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 操作用户uid
     */
    val uid: String?
    /**
     * 被踢用户uid
     */
    val kickUid: String?
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        this.kickUid = pb.kickUid
        this.bizAttribute = pb.bizAttribute
    }
}
