/*
 * Prepares a request for a group-info update by setting its command id and encoding the group id,
 * the optional name and type, the extension entries and optional opaque bytes as a protobuf
 * buffer.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import app.group.GroupUpdate

internal suspend fun updateGroupInfoRequest(
    requestBuilder: Request.Builder,
    groupId: String,
    name: String?,
    type: String?,
    updateExtension: Map<String, String>,
    bizTransfer: ByteArray?,
) : Request.Builder {
    // command id of the update group info request
    requestBuilder.setCmd(8197)
    return requestBuilder.setBuffer(GroupUpdate.newBuilder().apply {
        setGroupId(groupId)
        // A null name or type leaves that field unset, so only the given values are sent.
        name?.let { setName(it) }
        type?.let { setType(it) }
        // Every map entry is added to the message; an empty map adds nothing.
        putAllUpdateExtension(updateExtension)
        bizTransfer?.let { setBizTransfer(ByteString.copyFrom(it)) }
    }.build().toByteArray())
}
