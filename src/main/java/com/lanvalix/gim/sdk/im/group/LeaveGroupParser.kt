package com.lanvalix.gim.sdk.im.group

import groupresponse.QuitAckResponse as LeaveGroupResponse

/**
 * Decoding is delegated wholly to the LeaveGroupResponse constructor; no checks here.
 */
internal suspend fun leaveGroupParser(bs: ByteArray): LeaveGroupResponse {
    return LeaveGroupResponse(bs)
}
