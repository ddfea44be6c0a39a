/*
 * Turns raw reply bytes into a GroupInfoResp through its byte-array constructor.
 */
package com.lanvalix.gim.sdk.im.group

import o6.GroupInfoResp

internal fun groupInfoResponse(bytes: ByteArray): GroupInfoResp {
    return GroupInfoResp(bytes)
}
