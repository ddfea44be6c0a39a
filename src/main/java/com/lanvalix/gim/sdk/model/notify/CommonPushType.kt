package com.lanvalix.gim.sdk.model.notify

/** Kinds of common push, with the codes of the push body; UNKNOWN matches no body code. */
enum class CommonPushType(val code: Int) {
    UNKNOWN(-1),
    COMMON(0),
    RECALL(1),
    PUSH_USER_BEGIN(1000);
}
