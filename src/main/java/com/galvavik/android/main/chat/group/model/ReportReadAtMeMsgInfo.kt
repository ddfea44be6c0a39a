package com.galvavik.android.main.chat.group.model

/**
 * One mention the user has read, as reported to the server: the message seq, its sender and
 * whether it mentioned everyone (1).
 */
data class ReportReadAtMeMsgInfo(
    val seqId: Long = 0,
    val fromUid: Long = 0,
    val isMentionAll: Int = 0
)
