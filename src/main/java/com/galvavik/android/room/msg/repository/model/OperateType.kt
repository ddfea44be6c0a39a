/*
 * Maps room operation kinds to integer codes: UnKnown is -1, the rest 0 to 7.
 */
package com.galvavik.android.room.msg.repository.model

enum class OperateType(val code: Int) {
    UnKnown(-1),
    Follow(0),
    BecomeAdmin(1),
    AdminRemoved(2),
    Billboard(3),
    KickOut(4),
    Coming(5),
    UnMute(6),
    Mute(7),/** 禁麦 **/
}
