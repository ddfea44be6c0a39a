/*
 * Prepares a kick-member request on the given builder, setting command 8213 and a serialized
 * GroupKick body.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request

import app.group.GroupKick

internal suspend fun kickMemberRequestBuilder(
    builder: Request.Builder,
    groupId: String,
    kickUid: String,
    bizTransfer: ByteArray?,
): Request.Builder {
    builder.setCmd(8213)
    val pb = GroupKick.newBuilder()
    pb.setGroupId(groupId)
    pb.setKickUid(kickUid)
    // The extra bytes are copied in only when present; null leaves the field unset.
    bizTransfer?.let { pb.setBizTransfer(ByteString.copyFrom(bizTransfer)) }
    val sharedFlow = builder.setBuffer(pb.build().toByteArray())
    return sharedFlow
}
