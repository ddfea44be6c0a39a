package com.lanvalix.gim.sdk.im.group

import groupresponse.KickAckResponse as KickMemberResponse

/**
 * All decoding is done by the KickMemberResponse constructor; nothing is validated here.
 */
internal suspend fun kickMemberParser(bs: ByteArray): KickMemberResponse {
    return KickMemberResponse(bs)
}
