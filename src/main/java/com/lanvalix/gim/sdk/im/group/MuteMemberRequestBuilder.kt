/*
 * Prepares a mute-member request: command 8215 and a serialized GroupMuteMember body holding the
 * group id, the target uid and muteTimeMs, which is passed through unchanged.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request

import app.group.GroupMuteMember

internal suspend fun muteMemberRequestBuilder(
    builder: Request.Builder,
    groupId: String,
    muteUid: String,
    muteTimeMs: Long,
    bizTransfer: ByteArray?,
): Request.Builder {
    builder.setCmd(8215)
    val pb = GroupMuteMember.newBuilder()
    pb.setGroupId(groupId)
    pb.setMuteUid(muteUid)
    pb.setMuteTimeMs(muteTimeMs)
    // A null bizTransfer leaves the field unset; otherwise the bytes are copied in.
    bizTransfer?.let { pb.setBizTransfer(ByteString.copyFrom(bizTransfer)) }
    val sharedFlow = builder.setBuffer(pb.build().toByteArray())
    return sharedFlow
}
