package com.galvavik.android.main.chat.utils

/**
 * The send state a message row shows beside its bubble.
 */
enum class MDConvMsgStateType {
    NONE,
    SENDING,
    SEND_SUCC,
    SEND_FAIL,
    RECV_READED
}
