/*
 * Maps the numeric member roles 0 to 3 to enum constants.
 */
package com.lanvalix.gim.sdk.model.group

enum class GroupMemberRole(val role: Long) {
    INVALID(0),
    NORMAL(1),
    ADMIN(2),
    OWNER(3);

    companion object {
        @JvmStatic
        fun fromNumber(role: Long): GroupMemberRole {
            values().firstOrNull { role == it.role }?.let {
                return it
            }
            return INVALID
        }
    }
}
