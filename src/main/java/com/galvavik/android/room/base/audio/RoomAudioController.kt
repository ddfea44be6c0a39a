/*
 * Declares the audio operations a room exposes: entering and leaving a room, publishing the local
 * stream, starting and stopping playback of remote streams by stream ID, refreshing tokens, and
 * registering StreamEventListener observers for stream and room events. The interface itself
 * enforces no call order; implementations decide what is valid.
 */
package com.galvavik.android.room.base.audio

import com.galvavik.android.room.voice.context.StreamStatusChecker

interface RoomAudioController {
    fun enterRoom(roomID: String, anchor: Long, uid: Long, token: String?)
    /**
     * roomID defaults to null, so callers may pass only the anchor.
     */
    fun exitRoom(anchor: Long, roomID: String? = null)
    fun setOnSeat(onSeat: Boolean)
    fun enableMicrophone(enable: Boolean)
    fun stopAllStreams()
    fun setRoomInterceptor(interceptor: StreamStatusChecker?)
    fun addStreamListener(listener: StreamEventListener)
    fun removeStreamListener(listener: StreamEventListener)
    fun updateZEGOToken(zegoToken: String?)
    /**
     * Both arguments are nullable, so callers may pass a missing stream ID or token.
     */
    fun updateStreamToken(streamID: String?, zegoToken: String?)
    fun startPlaying(streamID: String, onSeat: Boolean)
    fun startPublishing()
    fun stopPublishing()
    fun isPublishing():Boolean
    fun stopPullStream(streamID: String)
    fun stopPlaying(streamID: String)
    /**
     * A true argument requests that publishing be paused.
     */
    fun setPublishPaused(stopPublish: Boolean)
    fun release()
}
