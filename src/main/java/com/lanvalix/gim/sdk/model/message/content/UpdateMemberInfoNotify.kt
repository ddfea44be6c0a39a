/*
 * Wraps a GroupUserUpdate protobuf, exposing the group id, user id, extension key-value updates
 * and business attribute copied from it.
 */
package com.lanvalix.gim.sdk.model.message.content

import app.group.message.GroupUserUpdate

/**
 * 群成员相关信息变更
 */
class UpdateMemberInfoNotify(pb: GroupUserUpdate) {
    val groupId = pb.groupId

    val uid = pb.uid

    /**
     * Key-Value: 需要更新额外信息的key - 对应的value
     */
    val updateExtension = pb.updateExtension

    /**
     * 业务回传信息
     */
    val bizAttribute = pb.bizAttribute
}
