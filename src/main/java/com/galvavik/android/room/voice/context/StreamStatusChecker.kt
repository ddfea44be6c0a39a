/*
 * Reports whether the stream with a nullable ID is muted or playing.
 */
package com.galvavik.android.room.voice.context

interface StreamStatusChecker {
    fun isStreamMuted(streamID: String?): Boolean
    fun isStreamPlaying(streamID: String?): Boolean
}
