/*
 * Holds a group member record (uid, role ids, join time, online and do-not-disturb flags) and maps
 * it both ways to the MemberInfo protobuf message. parseFrom reads these five fields off the
 * message, and toPbObj writes the same five back through a builder.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.MemberInfo

class SimpleGroupMemberInfo {
    var uid: String
    var roles: MutableList<Long>
    var joinTimeMsg: Long
    /**
     * The initial false is overwritten by the constructor, whose own default is also false.
     */
    var isOnline: Boolean = false
    var closeDisturb: Boolean = false

    constructor(
        uid: String,
        roles: MutableList<Long>,
        joinTimeMsg: Long,
        isOnline: Boolean = false, closeDisturb: Boolean = false
    ) {
        this.uid = uid
        this.roles = roles
        this.joinTimeMsg = joinTimeMsg
        this.isOnline = isOnline
        this.closeDisturb = closeDisturb
    }

    companion object {
        /**
         * The message's roleList becomes roles directly, and joinTimeMs is stored under
         * joinTimeMsg.
         */
        fun parseFrom(pb: MemberInfo): SimpleGroupMemberInfo {
            return SimpleGroupMemberInfo(
                pb.uid,
                pb.roleList,
                pb.joinTimeMs,
                pb.isOnline,
                pb.closeDisturb
            )
        }
    }

    override fun toString(): String {
        return "memberInfo, uid: $uid, roles: $roles, joinTimeMsg: $joinTimeMsg, isOnline: $isOnline, closeDisturb: $closeDisturb"
    }
}


fun SimpleGroupMemberInfo.toPbObj(): MemberInfo {
    val builder = MemberInfo.newBuilder()
    builder.setUid(this.uid)
    // addAllRole appends every role id in list order to the new builder, so an empty roles list
    // yields a message with no roles.
    builder.addAllRole(this.roles)
    builder.setJoinTimeMs(this.joinTimeMsg)
    builder.setIsOnline(this.isOnline)
    builder.setCloseDisturb(this.closeDisturb)
    return builder.build()
}
