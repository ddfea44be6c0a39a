/*
 * Turns raw user-group-list reply bytes into a UserGroupListResp via its constructor.
 */
package com.lanvalix.gim.sdk.im.group

import o6.UserGroupListResp

internal fun userGroupListResponse(bytes: ByteArray): UserGroupListResp {
    return UserGroupListResp(bytes)
}
