package com.galvavik.android.main.chat.group.model

/**
 * A group message that mentions the user: who is mentioned (uid), who sent it, its seq and time,
 * and whether it mentions everyone (isMentionAll 1).
 */
data class GroupAtMsgInfo(
    val uid: Long = 0,
    val fromUid: Long = 0,
    val seqId: Long = 0,
    val createdAt: Long = 0,
    val isMentionAll: Int = 0
)
