/*
 * Builds the join-group request body from a group id, extension key-value pairs and optional
 * opaque transfer bytes.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request

import gd.JoinGroupReq

/**
 * Fills [builder] with the join-group command (8201); [bizTransfer] is only set when present.
 */
internal fun joinGroupRequest(groupId: String, extension: Map<String, String>, bizTransfer: ByteArray?, builder: Request.Builder): Request.Builder {
    builder.setCmd(8201)
    val req = JoinGroupReq.newBuilder().apply {
        setGroupId(groupId)
        putAllExtension(extension)
        if (bizTransfer != null) {
            // copyFrom copies the array, so later changes to bizTransfer by the caller do not
            // alter the request.
            setBizTransfer(ByteString.copyFrom(bizTransfer))
        }
    }

    return builder.setBuffer(req.build().toByteArray())
}
