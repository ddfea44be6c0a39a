/*
 * Gives each message element kind an integer code. Content types run from 1 to 9 and group
 * notifications from 500 to 509, with separate sentinels for unknown and unrecognized codes.
 */
package com.lanvalix.gim.sdk.model.message

enum class ElementType(
    val code: Int
) {

    UnknownType(0),
    Text(1),
    Face(2),
    Url(3),
    Pic(4),
    Voice(5),
    File(6),
    Video(7),
    Location(8),
    Withdraw(9),

    GroupCreateGroupNotify(500),
    GroupDestroyGroupNotify(501),
    GroupUpdateGroupInfoNotify(502),
    GroupJoinGroupNotify(503),
    GroupLeaveGroupNotify(504),
    GroupUpdateMemberInfoNotify(505),
    GroupKickMemberInfoNotify(506),
    GroupMuteMemberInfoNotify(507),
    GroupTransferOwnerNotify(508),
    GroupMsgWithdrawNotify(509),
    ImEnd(3000),
    UNRECOGNIZED(-1);


    companion object {
        fun isBuildInType(code: Int): Boolean {
            // Checks the range of codes, not the enum membership, so codes 1 to 8 pass. For
            // example, Withdraw (9) fails because 9 > 8, and so does any group notification code.
            return Text.code <= code && code <= Location.code
        }
    }
}
