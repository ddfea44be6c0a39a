/*
 * Holds a room ID, from and to user IDs, and a numeric status and end reason.
 */
package com.galvavik.android.video.bean

data class VideoNotifyRsp(
    val endReason: Long,
    val fromUID: Long,
    val roomID: String,
    val status: Long,
    val toUID: Long
)
