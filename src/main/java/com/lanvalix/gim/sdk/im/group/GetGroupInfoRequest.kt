/*
 * Serialises group ids into the request buffer so several groups are fetched in one call.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.corelib.mnet.Request

import gd.GroupInfoReq

/**
 * Fills [builder] with the get-group-info command (8199) for [groupIds].
 */
internal fun getGroupInfoRequest(groupIds: List<String>, builder: Request.Builder): Request.Builder {
    builder.setCmd(8199)
    val req = GroupInfoReq.newBuilder().apply {
        // An empty list still builds a request, with no ids.
        addAllGroupIds(groupIds)
    }

    return builder.setBuffer(req.build().toByteArray())
}
