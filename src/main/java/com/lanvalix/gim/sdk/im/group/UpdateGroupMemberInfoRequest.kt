/*
 * Prepares a request for a member-info update by setting its command id and encoding the group id,
 * the extension entries and optional opaque bytes as a protobuf buffer.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import app.group.GroupExtensionUpdate

internal suspend fun updateGroupMemberInfoRequest(
    requestBuilder: Request.Builder,
    groupId: String,
    updateExtension: Map<String, String>,
    bizTransfer: ByteArray?,
) : Request.Builder {
    // command id of the update group member info request
    requestBuilder.setCmd(8209)
    return requestBuilder.setBuffer(GroupExtensionUpdate.newBuilder().apply {
        setGroupId(groupId)
        // Only extension entries are sent; no name or type is set, unlike the group-info request.
        putAllUpdateExtension(updateExtension)
        bizTransfer?.let { setBizTransfer(ByteString.copyFrom(it)) }
    }.build().toByteArray())
}
