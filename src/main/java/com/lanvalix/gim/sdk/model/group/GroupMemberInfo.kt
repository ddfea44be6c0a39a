/*
 * Holds one group member's uid, roles, join time, extension, isOnline and closeDisturb flags, and
 * can be built from either of two message types.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.GroupMemberInfo2
import app.group.message.GroupMember

/**
 * isOnline and closeDisturb default to false, and extension may be null when the object is built
 * directly.
 */
class GroupMemberInfo(
    var uid: String,
    var roles: List<Long>,
    var joinTimeMsg: Long,
    var extension: Map<String, String>?,
    var isOnline: Boolean = false,
    var closeDisturb: Boolean = false
) {
    override fun toString(): String {
        return "memberInfo, uid: $uid, roles: $roles, joinTimeMsg: $joinTimeMsg, extension: $extension, isOnline: $isOnline, closeDisturb: $closeDisturb"
    }

    companion object {

        /**
         * Copies each field one to one, with joinTimeMs going into joinTimeMsg.
         */
        fun parseFrom(pb: GroupMember): GroupMemberInfo {
            return GroupMemberInfo(
                pb.uid,
                pb.roleList,
                pb.joinTimeMs,
                pb.extension,
                pb.isOnline,
                pb.closeDisturb
            )
        }

        /**
         * Uses the same mapping from GroupMemberInfo2, whose flag is read through isCloseDisturb.
         */
        fun parseFrom(pb: GroupMemberInfo2): GroupMemberInfo {
            return GroupMemberInfo(
                pb.uid,
                pb.roleList,
                pb.joinTimeMs,
                pb.extension,
                pb.isOnline,
                pb.isCloseDisturb
            )
        }
    }
}
