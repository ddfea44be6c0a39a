/*
 * Prepares a network request for a group-owner transfer by setting its command id and encoding the
 * group id, the new owner and optional opaque bytes as a protobuf buffer.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import app.group.GroupTransferRequest

internal suspend fun transferGroupOwnerRequest(
    requestBuilder: Request.Builder,
    groupId: String,
    toUid: String,
    bizTransfer: ByteArray?,
): Request.Builder {
    // command id of the transfer group owner request
    requestBuilder.setCmd(8217)
    return requestBuilder.setBuffer(GroupTransferRequest.newBuilder().apply {
        setGroupId(groupId)
        setToUid(toUid)
        // The array is copied into a ByteString, so later changes to it do not alter the request;
        // null leaves the field unset.
        bizTransfer?.let { setBizTransfer(ByteString.copyFrom(it)) }
    }.build().toByteArray())
}
