/*
 * Defines the contract for a live audio and video room: entering and leaving it, controlling the
 * local camera, mic and preview, publishing and playing streams by id, recording, and registering
 * VideoEngineListener callbacks. openCamera, startPlayStream and startPushStream declare default
 * arguments, so callers can omit the camera facing, the container and the stream type, track,
 * mode, token and OBS flag.
 */
package com.galvavik.android.video.engine

import app.event.callback.ValueCallback
import libx.live.service.global.LiveStreamInfo
import libx.live.service.widget.LiveVideoContainer

interface VideoEngine {
    fun isRoomReady(): Boolean
    fun exitRoom()
    fun setVadAndDtx(enableVad: Boolean, enableDtx: Boolean)
    fun setCameraOn(open: Boolean)
    fun startPreview(textureView: LiveVideoContainer?)
    fun enterRoom(roomID: String, anchor: Long, uid: Long, token: String?, callback: ValueCallback<Boolean>?)
    fun getCurrentStreamInfo(): LiveStreamInfo?
    fun closeCamera(): Boolean
    fun isMicOn(): Boolean
    fun startRecord(storagePath: String?): Boolean
    fun removeListener(handler: VideoEngineListener)
    fun closeMic(): Boolean
    fun openMic(): Boolean
    fun isCameraOn(): Boolean
    fun addListener(handler: VideoEngineListener)
    fun openCamera(back: Boolean = false): Boolean
    fun startPlayStream(
        streamId: String,
        textureView: LiveVideoContainer? = null,
        streamType: Int = 0,
        streamTrack: Int = 0,
        streamMode: Int = 0,
        isAnchor: Boolean = false,
    )
    fun stopPlayStream(streamId: String)
    fun stopPreview()
    fun stopRecord(): Boolean
    fun startPushStream(streamId: String, zegoToken: String? = "", isObsMode: Boolean = false)

}
