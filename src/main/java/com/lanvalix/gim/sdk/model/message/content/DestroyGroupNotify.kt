/*
 * Wraps a GroupMemberBrief, copying its group id, uid and biz attribute at construction.
 */
package com.lanvalix.gim.sdk.model.message.content

import app.group.message.GroupMemberBrief

class DestroyGroupNotify(pb: GroupMemberBrief) {
    val groupId = pb.groupId
    val uid = pb.uid
    val bizAttribute = pb.bizAttribute
}
