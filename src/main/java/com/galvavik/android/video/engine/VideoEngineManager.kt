/*
 * Implements VideoEngine on top of GalvavikLiveService and turns engine callbacks registered with
 * LiveHub into VideoEngineListener notifications. Construction registers the handler and enables
 * noise suppression. enterRoom sets roomId, the token and the room config before logging in, and
 * the login result marks the room ready and opens the speaker and mic. micOn, frontCamera and
 * speakerOn change only when the matching service call returns true. Sound levels from
 * getStreamVoiceFlow are collected on a main-thread scope, and release tears everything down once
 * with no way back.
 */
package com.galvavik.android.video.engine

import android.text.TextUtils
import app.event.callback.ValueCallback
import app.session.SessionManager
import app.settings.AppCommonSp
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import libx.live.service.global.LiveStreamInfo
import libx.live.service.global.getStreamVoiceFlow
import libx.live.service.record.LiveMediaRecordFormat
import libx.live.service.record.LiveMediaRecordType
import libx.live.service.widget.LiveVideoContainer
import live.core.LiveHub
import livestream.LiveStreamEventHandler
import livestream.RoomStreamInfoCallback
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality

class VideoEngineManager : VideoEngine {

    companion object

    private val logTag = "VideoEngineManager"

    private val liveService = GalvavikLiveService.get()
    /**
     * Passed as the second argument of initAvEnvConfig during enterRoom.
     */
    private val roomMaxUsers = 150

    /**
     * Id of the stream this client publishes. It stays empty until startPushStream runs, and
     * onStreamDeleted compares against it so the client's own stream is not stopped.
     */
    private var currentStreamId = ""
    private var zegoToken = ""
    /**
     * Set by enterRoom before updateToken runs, because setToken is called with this room id.
     */
    private var roomId = ""
    /**
     * Set true by the loginRoom callback whatever the login result, and reset to false only by
     * release.
     */
    private val roomReady = AtomicBoolean(false)
    /**
     * Main-dispatcher scope that runs the sound-level collectors, so the speaking and silent
     * notifications happen on the main thread. release cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Registered listeners in insertion order. addListener skips duplicates and release clears the
     * list.
     */
    private val listeners = arrayListOf<VideoEngineListener>()

    /**
     * Last stream reported by onStreamPrepared or the first entry of the login stream list. It is
     * cleared when a stream other than the pushed one is deleted.
     */
    private var currentStreamInfo: LiveStreamInfo? = null

    override fun getCurrentStreamInfo(): LiveStreamInfo? {
        return currentStreamInfo
    }

    override fun isRoomReady(): Boolean {
        return roomReady.get()
    }

    /**
     * Each call launches its own collector, which runs until the flow ends or release cancels the
     * scope. A listener is notified for every emitted value, not only on changes: level 4.9 gives
     * silent and level 5.0 gives speaking.
     */
    private fun collectSoundLevel(streamID: String) {
        logMessage("collectSoundLevel: $streamID")
        coroutineScope.launch {
            getStreamVoiceFlow(streamID).collect { level ->
                // a level below 5 counts as silence
                if (level < 5f) {
                    notifySilent(streamID)
                } else {
                    notifySpeaking(streamID)
                }
            }
        }
    }

    private fun notifySpeaking(streamID: String) {
        for (item in listeners) {
            item.onStreamSpeaking(streamID)
        }
    }

    private fun notifySilent(streamID: String) {
        for (item in listeners) {
            item.onStreamSilent(streamID)
        }
    }

    /**
     * Receives raw engine events from LiveHub. Most of them only log, while stream, token, network
     * and quality events are forwarded to the listeners.
     */
    private val engineEventListener = object : LiveStreamEventHandler {
        override fun onSdkDisconnect(errorCode: Int, roomID: String) {
            logMessage("onSdkDisconnect: errorCode:$errorCode, roomID:$roomID")
        }

        override fun onRenderRemoteVideoFirstFrame(streamID: String) {
            logMessage("onRenderRemoteVideoFirstFrame: $streamID")
        }
        override fun onRecvRemoteVideoFirstFrame(streamID: String) {
            logMessage("onRecvRemoteVideoFirstFrame: $streamID")
        }
        override fun onPublishStreamInfoUpdate(streamID: String, streamInfo: HashMap<String, Any>?) {
            logMessage("onPublishStreamInfoUpdate: ${streamID}, streamInfo: ${streamInfo}")
        }
        override fun onSdkReconnect(errorCode: Int, roomID: String) {
            logMessage("onSdkReconnect: errorCode:$errorCode, roomID:$roomID")
        }
        override fun onKickOut(reason: Int, roomID: String, customReason: String?) {
            logMessage("onKickOut: roomID:$roomID, reason:$reason, reasonString:$customReason")
        }
        override fun onDeviceMicrophoneError(errorCode: Int) {
            logMessage("onDeviceMicrophoneError: errorCode:$errorCode")

        }
        override fun onVideoEncoderError(codecID: Int, errorCode: Int, channelIndex: Int) {
            logMessage("onVideoEncoderError: codecID:$codecID, errorCode:$errorCode, channelIndex:$channelIndex")
        }

        override fun onVideoEncoderChanged(fromCodecID: Int, toCodecID: Int, channelIndex: Int) {
            logMessage("onVideoEncoderChanged: fromCodecID:$fromCodecID, toCodecID:$toCodecID, channelIndex:$channelIndex")

        }
        override fun onVideoDecoderError(codecID: Int, errorCode: Int, streamID: String) {
            logMessage("onVideoDecoderError: codecID:$codecID, errorCode:$errorCode, streamID:$streamID")

        }
        override fun onAnchorStreamPlayError(errorCode: Int) {
            logMessage("onAnchorStreamPlayError: errorCode:$errorCode")
        }

        override fun onStreamPrepared(liveStreamInfo: LiveStreamInfo) {
            logMessage("onStreamPrepared: {$liveStreamInfo}")
            // Stored before listeners are notified, so a listener calling getCurrentStreamInfo
            // sees the new stream.
            currentStreamInfo = liveStreamInfo
            collectSoundLevel(liveStreamInfo.streamId)
            for (item in listeners) {
                item.onStreamPrepared(liveStreamInfo)
            }
        }

        override fun onStreamStopPlay(streamId: String) {
            logMessage("onStreamStopPlay: $streamId")

        }
        override fun onPreviewVideoFirstFrame() {
        }

        override fun onSendLocalVideoFirstFrame() {
        }

        // The room id and remaining seconds are only logged. Listeners get a bare signal, and a
        // new token reaches the service through updateToken.
        override fun onTokenWillExpired(roomID: String, remainTimeInSecond: Int) {
            logMessage("onTokenWillExpired: roomID:$roomID, remainTimeInSecond:$remainTimeInSecond")
            for (item in listeners) {
                item.onTokenWillExpire()
            }
        }

        override fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int) {
            for (item in listeners) {
                item.onNetworkQuality(userID, txQuality, rxQuality)
            }
        }

        override fun onLiveEvent(event: Int, streamId: String) {
            AppLog.infoWithTag("onVideoEncoderError", "onLiveEvent event = $event , streamId = $streamId")
        }

        override fun onStreamDeleted(liveStreamInfo: LiveStreamInfo) {
            logMessage("onStreamDeleted: {$liveStreamInfo}")
            // A deleted stream other than the one pushed via startPushStream is stopped locally
            // and the stored info is cleared. Deletion of the client's own pushed stream leaves
            // both alone. Listeners are notified in both cases.
            if (!TextUtils.equals(currentStreamId, liveStreamInfo.streamId)) {
                currentStreamInfo = null
                stopPlayStream(liveStreamInfo.streamId)
            }
            for (item in listeners) {
                item.onStreamDeleted(liveStreamInfo.streamId)
            }
        }

        // The stream id is not passed on, so listeners receive only the quality object. The same
        // holds for publish quality below.
        override fun onPlayStreamQualityUpdate(streamId: String, playStreamQuality: PlayStreamQuality) {
            for (item in listeners) {
                item.onPlayQualityUpdate(playStreamQuality)
            }
        }

        override fun onPublishStreamQualityUpdate(streamId: String, publishStreamQuality: PublishStreamQuality) {
            for (item in listeners) {
                item.onPublishQualityUpdate(publishStreamQuality)
            }
        }
    }

    /**
     * Registers the event handler at construction. release removes it again.
     */
    init {
        LiveHub.addLiveEventCallback(engineEventListener)
        liveService.enableNoiseSuppress(true)
    }

    private fun logMessage(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    /**
     * Logs out through the service first and then runs release, so this instance cannot enter a
     * room again afterwards.
     */
    override fun exitRoom() {
        logMessage("start exit Room")
        liveService.logoutRoom(1)
        release()
    }

    // 音频处理
    override fun setVadAndDtx(enableVad: Boolean, enableDtx: Boolean) {
        // Applies both flags directly. startPushStream later forces both off, whatever was set
        // here.
        liveService.enableVAD(enableVad)
        liveService.enableDTX(enableDtx)
    }

    // 摄像头处理
    private var cameraOn = true

    /**
     * Only records the flag that isCameraOn returns. The camera itself is not touched.
     */
    override fun setCameraOn(open: Boolean) {
        this.cameraOn = open
    }

    override fun startPreview(textureView: LiveVideoContainer?) {
        logMessage("startPreview")
        // A null container makes this a no-op apart from the log line.
        if (textureView == null) return
        liveService.startPreview(textureView)
    }

    override fun enterRoom(roomID: String, anchor: Long, uid: Long, token: String?, callback: ValueCallback<Boolean>?) {
        logMessage("start enter Room: {roomID=$roomID,anchor=$anchor,uid=$uid}," + "token is null: ${TextUtils.isEmpty(token)}")
        // A zero stored uid means no signed-in user. The method then redirects to login, forces
        // logout, shows a toast and returns without calling the callback or touching the service.
        if (GalvavikConfigSp.uid == 0L) {
            ActivityUtils.redirectToLogin(GalvavikApplication.instance().topActivity)
            SessionManager.forceLogout()
            ToastUtil.showToast(ResourceUtils.getString(R.string.ed))
            return
        }

        roomId = roomID
        liveService.setupRoomAnchorUid(anchor)
        // Room setup precedes loginRoom. It applies the user cap and the stored audio bitrate.
        liveService.initAvEnvConfig(0, roomMaxUsers, AppCommonSp.getAudioBitrate(), bizEnvDesc = "RallaLia")
        // The role is 1 when the caller is the anchor and 0 otherwise. For example, anchor 42 and
        // uid 42 give role 1.
        val role = if (anchor == uid) 1 else 0
        // Runs after roomId is set so setToken receives the new room id. A null or empty token is
        // skipped.
        updateToken(token)
        liveService.loginRoom(roomID, role, object : RoomStreamInfoCallback {
            override fun onRoomStreamsReceived(success: Boolean, originRoomId: String?, originRoomRole: Int, streamInfos: List<LiveStreamInfo>?) {
                logMessage("enter Room result: {success=$success,originRoomId=$originRoomId,originRoomRole=$originRoomRole,streamInfos=$streamInfos}")
                // The room is marked ready and the notification is started even when success is
                // false.
                roomReady.set(true)
                GalvavikApplication.instance().startLantaRenNotify()
                liveService.setBuiltInSpeakerOn(true)
                openSpeaker()
                // micOn stays true unless an earlier closeMic succeeded, so by default the mic
                // reopens on entry.
                if (micOn) {
                    openMic()
                }
                // The callback runs before currentStreamInfo is updated from the stream list, so
                // getCurrentStreamInfo inside it still returns the previous value.
                callback?.call(success)
                // Only the first stream of a non-empty list is kept. A null or empty list leaves
                // currentStreamInfo unchanged.
                streamInfos?.takeIf { it.isNotEmpty() }?.let {
                    currentStreamInfo = it[0]
                }
                for (item in listeners) {
                    item.onRoomEntered(success, streamInfos)
                }
            }
        })
    }

    /**
     * cameraOn becomes false only if the service reports success. A failed call leaves the flag as
     * it was.
     */
    override fun closeCamera(): Boolean {
        val res = liveService.enableCamera(false)
        logMessage("closeCamera: $res")
        if (res) {
            cameraOn = false
        }
        return res
    }

    private var micOn = true

    /**
     * Returns the local flag from the last successful openMic or closeMic, or from the default
     * true, rather than querying the service.
     */
    override fun isMicOn(): Boolean {
        logMessage("mic State: $micOn")
        return micOn
    }

    /**
     * Records with type BOTH in MP4 format to storagePath and returns the service's result
     * unchanged.
     */
    override fun startRecord(storagePath: String?): Boolean {
        return liveService.startRecord(LiveMediaRecordType.BOTH, storagePath, false, 1000, LiveMediaRecordFormat.MP4)
    }

    override fun removeListener(handler: VideoEngineListener) {
        listeners.remove(handler)
    }

    override fun closeMic(): Boolean {
        logMessage("close Mic")
        val result = liveService.enableMic(false)
        if (result) {
            micOn = false
        }
        return result
    }

    override fun openMic(): Boolean {
        logMessage("open Mic")
        val result = liveService.enableMic(true)
        if (result) {
            micOn = true
        }
        return result
    }

    override fun isCameraOn(): Boolean {
        return cameraOn
    }

    override fun addListener(handler: VideoEngineListener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (listeners.contains(handler)) return
        listeners.add(handler)
    }

    /**
     * The back camera is reached by switching only when the current facing is front, and with back
     * false a camera already on the back stays there. For example, with frontCamera true, a
     * successful openCamera(true) calls switchCamera, which passes false, and on success
     * frontCamera becomes false.
     */
    override fun openCamera(back: Boolean): Boolean {
        val res = liveService.enableCamera(true)
        logMessage("openCamera: $res")
        if (res) {
            cameraOn = true
            if (back) {
                if (frontCamera) {
                    switchCamera()
                }
            }
        }
        return res
    }

    /**
     * Later calls return early once released is set. The listeners are cleared and the LiveHub
     * handler is removed before the service is released, so no further events reach listeners.
     * Cancelling the scope also stops every sound-level collector.
     */
    fun release() {
        if (released) return
        listeners.clear()
        LiveHub.removeLiveEventCallback(engineEventListener)
        coroutineScope.cancel()
        liveService.release()
        released = true
        roomReady.set(false)
        AppLog.info("LantaRenService: destroyxxx")
        GalvavikApplication.instance().stopLantaRenNotify(false)
        logMessage("engine has been destroy")
    }

    /**
     * Set at the end of release and checked at its start, so teardown runs once.
     */
    private var released = false
    /// 外放状态
    private var speakerOn = true

    /**
     * Forwards every argument unchanged. The defaults come from the VideoEngine declaration.
     */
    override fun startPlayStream(streamId: String, textureView: LiveVideoContainer?, streamType: Int, streamTrack: Int, streamMode: Int, isAnchor: Boolean) {
        logMessage("startPlayStream: $streamId")
        liveService.startPlayStream(streamId, textureView, streamType, streamTrack, streamMode, isAnchor)
    }

    override fun stopPlayStream(streamId: String) {
        logMessage("stopPlayStream: $streamId")
        liveService.stopPlayStream(streamId)
    }

    override fun stopPreview() {
        logMessage("stopPreview")
        liveService.stopPreview()
    }

    override fun stopRecord(): Boolean {
        return liveService.stopRecord()
    }

    /**
     * Sets the stream play volume to 100 and marks speakerOn only when that succeeds. It runs
     * after every room login.
     */
    fun openSpeaker() {
        logMessage("open Speaker")
        val res = liveService.setStreamPlayVolume(100)
        if (res) {
            speakerOn = true
        }
    }

    /**
     * True means the front camera. Only a successful switchCamera flips it.
     */
    private var frontCamera = true
    fun switchCamera(): Boolean {
        // Passes the opposite of the current facing. For example, while the front camera is active
        // the argument is false.
        val res: Boolean = liveService.switchCamera(!frontCamera)
        logMessage("switchCamera to ${!frontCamera}, result: $res")
        if (res) {
            frontCamera = !frontCamera
        }
        return res
    }

    override fun startPushStream(streamId: String, zegoToken: String?, isObsMode: Boolean) {
        // Stored before publishing so onStreamDeleted can recognise this client's own stream.
        currentStreamId = streamId
        updateToken(zegoToken)
        // DTX and VAD are turned off before publishing, overriding any earlier setVadAndDtx.
        liveService.enableDTX(false)
        liveService.enableVAD(false)
        val result = if (isObsMode) {
            liveService.startPublishingWithOBS(streamId)
        } else {
            liveService.startPublishing(streamId)
        }
        // Level collection starts whether or not publishing succeeded. The result is only logged.
        collectSoundLevel(streamId)
        logMessage("startPushStream: $streamId, success:$result ")
    }


    /**
     * update token
     */
    fun updateToken(token: String?) {
        logMessage("updateZEGOToken, token is null: ${TextUtils.isEmpty(token)} roomid:$roomId")
        // A null or empty token is ignored, which keeps the previous token and leaves the service
        // untouched.
        if (token.isNullOrEmpty()) return
        zegoToken = token
        // Uses the current roomId, which stays empty until enterRoom has run.
        liveService.setToken(token, roomId)
    }
}
