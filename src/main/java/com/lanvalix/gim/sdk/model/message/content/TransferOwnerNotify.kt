/*
 * Copies a GroupOwnerTransfer protobuf into immutable fields at construction: uid is the previous
 * owner and toUid the new one, plus the group id and attribute bytes.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import app.group.message.GroupOwnerTransfer

/**
 * 群主转让通知
 */
class TransferOwnerNotify(pb: GroupOwnerTransfer) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 旧群主uid
     */
    val uid: String?
    /**
     * 新群主uid
     */
    val toUid: String?
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        this.toUid = pb.toUid
        this.bizAttribute = pb.bizAttribute
    }
}
