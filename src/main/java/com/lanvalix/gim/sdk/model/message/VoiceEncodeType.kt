package com.lanvalix.gim.sdk.model.message

/** Voice encodings with the codes of the voice body. */
enum class VoiceEncodeType(val code: Int) {
    UNKNOWN(0),
    AMR(1),
    AAC(2);
}
