package com.lanvalix.gim.sdk.im.group

import groupresponse.GroupInfoResponse

/**
 * Passes the raw reply bytes straight to GroupInfoResponse, with no checks here.
 */
internal class CreateGroupResponseMapper : suspend (ByteArray) -> GroupInfoResponse {
    override suspend fun invoke(bytes: ByteArray): GroupInfoResponse {
        return GroupInfoResponse(bytes)
    }
}
