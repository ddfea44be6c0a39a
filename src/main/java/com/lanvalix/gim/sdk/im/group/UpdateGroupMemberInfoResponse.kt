/*
 * Wraps the raw reply bytes of a member-info update as group member data.
 */
package com.lanvalix.gim.sdk.im.group

import response.GroupMemberData

internal suspend fun updateGroupMemberInfoResponse(bytes: ByteArray) : GroupMemberData {
    return GroupMemberData(bytes)
}
