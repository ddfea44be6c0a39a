package com.lanvalix.gim.sdk.model.message

/** The read state the server holds for one peer. */
data class ReadStatusInfo(
    val peerID: String,
    val readSeq: Long,
    val unreadSeq: Long,
)
