package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * What a report is about; status is the contentType value sent with it.
 */
enum class ReportContent(val status: Int) : Serializable {
    USER(1),
    FEED(2),
    COMMENT(3),
    CHAT(4),
    CHAT_MSG(5),
    VOICE_ROOM(6),
    VIDEO_MATCH(7),
    VOICE_MATCH(8),
    GROUP_CHAT_USER(9);

    companion object {
        /** Unknown types are reported as a user. */
        fun fromType(type: Int): ReportContent = values().find { it.status == type } ?: USER
    }
}
