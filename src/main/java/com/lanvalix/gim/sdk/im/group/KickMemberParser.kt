package com.lanvalix.gim.sdk.im.group

import groupresponse.KickAckResponse

/**
 * All decoding is done by the KickAckResponse constructor; nothing is validated here.
 */
internal suspend fun kickMemberParser(bs: ByteArray): KickAckResponse {
    return KickAckResponse(bs)
}
