/*
 * Wraps the raw reply bytes of a group-info update in their response type.
 */
package com.lanvalix.gim.sdk.im.group

import response.UpdateGroupInfoResponse

internal suspend fun updateGroupInfoResponse(bytes: ByteArray): UpdateGroupInfoResponse {
    return UpdateGroupInfoResponse(bytes)
}
