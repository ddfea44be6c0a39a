package com.lanvalix.gim.sdk.im.group

import groupresponse.QuitAckResponse

/**
 * Decoding is delegated wholly to the QuitAckResponse constructor; no checks here.
 */
internal suspend fun leaveGroupParser(bs: ByteArray): QuitAckResponse {
    return QuitAckResponse(bs)
}
