package com.lanvalix.gim.sdk.im.group

import com.lanvalix.corelib.mnet.Request

import gd.MemberListReq

/**
 * Fills [builder] with the get-member-list command (8205), paged by [cursor].
 */
internal fun getMemberListRequest(groupId: String, cursor: Long, builder: Request.Builder): Request.Builder {
    builder.setCmd(8205)
    val req = MemberListReq.newBuilder().apply {
        setGroupId(groupId)
        // The cursor selects the page; the caller supplies it for each page it fetches.
        setCursor(cursor)
    }

    return builder.setBuffer(req.build().toByteArray())
}
