package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import app.group.message.GroupInfoUpdate

/**
 * 群组信息更新通知
 */
class UpdateGroupInfoNotify(pb: GroupInfoUpdate) {
    /**
     * 群ID
     */
    val groupId: String?
    /**
     * 操作用户uid
     */
    val uid: String?
    /**
     * 新的群名称
     */
    val name: String?
    /**
     * 更新内容
     */
    val updateExtension: Map<String, String>?
    /**
     * 附加信息
     */
    val bizAttribute: ByteString?

    init {
        this.groupId = pb.groupId
        this.uid = pb.uid
        // name is taken only when hasName. Otherwise it is null, which is distinct from an
        // explicitly sent "".
        this.name = if (pb.hasName()) pb.name else null
        // This is the message's own map, which is empty rather than null when there are no
        // entries.
        this.updateExtension = pb.updateExtensionMap
        this.bizAttribute = pb.bizAttribute
    }
}
