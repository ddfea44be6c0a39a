package com.lanvalix.gim.sdk.im.group

import groupresponse.AckResponse as DestroyGroupResponse

/**
 * Passes the raw reply bytes straight to DestroyGroupResponse, with no checks here.
 */
internal class DestroyGroupResponseMapper : suspend (ByteArray) -> DestroyGroupResponse {
    override suspend fun invoke(bytes: ByteArray): DestroyGroupResponse {
        return DestroyGroupResponse(bytes)
    }
}
