/*
 * Turns raw member-list reply bytes into a MemberListResp via its constructor.
 */
package com.lanvalix.gim.sdk.im.group

import o6.MemberListResp

internal fun memberListResponse(bytes: ByteArray): MemberListResp {
    return MemberListResp(bytes)
}
