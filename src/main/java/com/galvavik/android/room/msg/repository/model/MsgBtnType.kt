/*
 * Maps message button actions to integer codes, with -1 for UnKnown.
 */
package com.galvavik.android.room.msg.repository.model

enum class MsgBtnType(val code: Int) {
    UnKnown(-1),
    Enter(1),
    Follow(2),
    TakeMic(3),
    SendGift(4);
}
