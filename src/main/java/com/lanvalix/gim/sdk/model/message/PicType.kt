package com.lanvalix.gim.sdk.model.message

/** Picture kinds with the codes of the picture body; UNKNOWN matches no body code. */
enum class PicType(val code: Int) {
    UNKNOWN(-1),
    NORMAL(0),
    GIF(1);
}
