/*
 * Turns join-group reply bytes into a JoinGroupResponse through its constructor.
 */
package com.lanvalix.gim.sdk.im.group

import response.JoinGroupResponse

internal suspend fun joinGroupParser(bs: ByteArray): JoinGroupResponse{
    return JoinGroupResponse(bs)
}
