package com.lanvalix.gim.sdk.im.group

import groupresponse.AckResponse

/**
 * Passes the raw reply bytes straight to AckResponse, with no checks here.
 */
internal class DestroyGroupResponseMapper : suspend (ByteArray) -> AckResponse {
    override suspend fun invoke(bytes: ByteArray): AckResponse {
        return AckResponse(bytes)
    }
}
