/*
 * Carries a member's uid, roles and extension and turns them into a GroupMemberInfo with a zero
 * join time.
 */
package com.lanvalix.gim.sdk.model.group

data class CreateGroupMemberInfo(var uid: String, var roles: List<Long>, var extension: Map<String, String>?) {
    internal fun toGroupMemberInfo(): GroupMemberInfo {
        return GroupMemberInfo(uid, roles, 0, extension)
    }
}
