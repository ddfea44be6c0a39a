package com.lanvalix.gim.sdk.im.group

import groupresponse.GroupInfoResponse as CreateGroupResponse

/**
 * Passes the raw reply bytes straight to CreateGroupResponse, with no checks here.
 */
internal class CreateGroupResponseMapper : suspend (ByteArray) -> CreateGroupResponse {
    override suspend fun invoke(bytes: ByteArray): CreateGroupResponse {
        return CreateGroupResponse(bytes)
    }
}
