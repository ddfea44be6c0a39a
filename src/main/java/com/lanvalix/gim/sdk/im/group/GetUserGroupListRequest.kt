package com.lanvalix.gim.sdk.im.group

import com.lanvalix.corelib.mnet.Request

import gd.UserGroupListReq

/**
 * Fills [builder] with the get-user-group-list command (8211) and its retry count.
 */
internal fun getUserGroupListRequest(retryTimes: Int, builder: Request.Builder): Request.Builder {
    builder.setCmd(8211)
    val req = UserGroupListReq.newBuilder()
    builder.setBuffer(req.build().toByteArray())

    // The retry count goes on the builder, not in the empty request body.
    return builder.setRetries(retryTimes)
}
