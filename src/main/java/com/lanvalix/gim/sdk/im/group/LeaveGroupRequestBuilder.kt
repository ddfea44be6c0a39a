/*
 * Prepares a leave-group request on the given builder, setting command 8203 and a serialized
 * GroupBizRequest that holds the group id.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request

import app.group.GroupBizRequest

internal suspend fun leaveGroupRequestBuilder(
    builder: Request.Builder,
    groupId: String,
    bizTransfer: ByteArray?
): Request.Builder {
    builder.setCmd(8203)
    val pb = GroupBizRequest.newBuilder()
    pb.setGroupId(groupId)
    // A null bizTransfer leaves the field unset; otherwise the bytes are copied in.
    bizTransfer?.let { pb.setBizTransfer(ByteString.copyFrom(bizTransfer)) }
    val sharedFlow = builder.setBuffer(pb.build().toByteArray())
    return sharedFlow
}
