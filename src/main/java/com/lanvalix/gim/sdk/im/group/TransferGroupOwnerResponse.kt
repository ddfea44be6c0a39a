/*
 * Wraps the raw reply bytes of an owner transfer in their response type.
 */
package com.lanvalix.gim.sdk.im.group

import response.TransferGroupOwnerResponse

internal suspend fun transferGroupOwnerResponse(bytes: ByteArray): TransferGroupOwnerResponse {
    return TransferGroupOwnerResponse(bytes)
}
