package com.lanvalix.gim.sdk.model.message

/**
 * Stored in Message.msgStatus. A code under RECV_NOT_ARRIVE marks a message that is not (yet)
 * sent; rows in RECV_NOT_ARRIVE (3) stand for messages known by seq whose content has not
 * arrived, and the message queries leave them out.
 */
enum class GimMessageState(val stateCode: Int) {
    DEFAULT(0),
    SEND_PROGRESSING(1),
    SEND_FAIL(2),
    RECV_NOT_ARRIVE(3),
    SEND_SUCCESS(4),
    RECV_UNREAD(5),
    RECV_READ(6);

    companion object {
        /** An unknown code reads as DEFAULT. */
        @JvmStatic
        fun fromCode(code: Int): GimMessageState = entries.find { it.stateCode == code } ?: DEFAULT
    }
}
