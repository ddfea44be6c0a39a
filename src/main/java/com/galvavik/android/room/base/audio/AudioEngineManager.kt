/*
 * Runs a voice room's audio through a LiveAvService: it logs into a room, pulls remote streams,
 * publishes the local stream, and turns the mic and speaker on and off. State lives in a few
 * fields: the pulled stream ids, the id used for publishing, the last token, and mic and speaker
 * flags that record the last successful user-level change. Engine events from LiveHub and a
 * phone-call listener feed back into the same methods, and per-stream voice-level flows run on a
 * main-thread coroutine scope. Registered StreamEventListeners hear about play, removal,
 * voice-level and token events. destroy() tears all of this down, and the scope cannot launch
 * collectors again afterwards.
 */
package com.galvavik.android.room.base.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.session.SessionManager
import app.settings.AppCommonSp
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.room.voice.context.StreamStatusChecker
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import libx.live.service.LiveAvService
import libx.live.service.global.LiveStreamInfo
import libx.live.service.global.getStreamVoiceFlow
import live.core.LiveHub
import livestream.LiveStreamEventHandler
import livestream.RoomStreamInfoCallback

class AudioEngineManager : RoomAudioController {
    companion object {
    }

    private val TAG = "AudioEngineManager"
    /**
     * Volume passed to the service whenever release() turns playback back on, including when a
     * phone call ends.
     */
    private val speakerVolume = 150
    private val liveService: LiveAvService = GalvavikLiveService.get()

    /**
     * Listeners are called directly in registration order, on whatever thread triggers the event.
     */
    private val listeners = ArrayList<StreamEventListener>()
    /**
     * When set, the play paths skip a stream for which isStreamPlaying returns false, and
     * publishing skips one for which isStreamMuted returns false.
     */
    private var interceptor: StreamStatusChecker? = null
    /**
     * Holds each pulled stream id once. setOnSeat replays every entry except the publish stream.
     */
    private val pulledStreams = ArrayList<String>()
    private val streamVolumes = LinkedHashMap<String, Float>()
    /**
     * Holds one collector job per stream id, so a stream is never collected twice and
     * stopPullStream can cancel its own job.
     */
    private val soundLevelJobs = HashMap<String, Job>()
    /**
     * Set through enableMicrophone. When true and off seat, startPlaying uses type 2 instead of 0
     * and setOnSeat uses mode 2 instead of 1.
     */
    private var highQualityMode: Boolean = false

    /**
     * Set by stopPlaying. It is read by startPublishing(), by the call-end restore, and by
     * setOnSeat and onStreamDeleted to tell the own stream from remote ones.
     */
    private var publishStreamId: String? = ""
    /**
     * Last non-empty token, kept so the phone listener can pass it back when it reopens the mic
     * after a call.
     */
    private var token: String? = ""
    private var roomId: String = ""
    /**
     * micEnabled and speakerEnabled change only on successful user-level calls. The call handlers
     * mute through the inner helpers, which leave these flags alone, so the pre-call state can be
     * restored.
     */
    private var micEnabled: Boolean = false
    private var speakerEnabled: Boolean = true

    private val coroutineScope: CoroutineScope

    override fun enterRoom(roomID: String, anchor: Long, uid: Long, token: String?) {
        // With no logged-in uid (0), the user is sent to login, the session is forced out and a
        // toast is shown; no room setup happens.
        if (GalvavikConfigSp.getUid() == 0L) {
            ActivityUtils.redirectToLogin(GalvavikApplication.getApplication().getTopActivity())
            SessionManager.forceLogout()
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.notLoggedInTip))
            return
        }

        log("start enter Room: {roomID=$roomID,anchor=$anchor,uid=$uid},token is null: ${TextUtils.isEmpty(token)}")
        val audioChannelCount = 1
        val audioCodecBitrate = AppCommonSp.getAudioBitrate()
        val audioScenario = "LantaRen"

        // roomId must be set before the token update below, because that update passes roomId to
        // the service.
        roomId = roomID
        liveService.setupRoomAnchorUid(anchor)
        liveService.initAvEnvConfig(
            audioChannelCount,
            audioBitRate = audioCodecBitrate,
            bizEnvDesc = audioScenario
        )

        // Example: anchor 42 with uid 42 gives 1, and uid 7 gives 0.
        val isAnchorRole: Int = if (anchor == uid) 1 else 0

        // The token is applied before loginRoom. A null or empty token is ignored and any earlier
        // one stays.
        updateZEGOToken(token)
        liveService.loginRoom(roomID, isAnchorRole, roomStreamInfoCallback)
    }

    override fun exitRoom(anchor: Long, roomID: String?) {
        log("start exit Room: {anchor:${anchor}, roomID=$roomID}")
        liveService.logoutRoom(1)
        // Cancels the coroutine scope along with everything else, so this instance cannot start
        // voice-level collectors again.
        destroy()
    }

    override fun startPlaying(streamID: String, onSeat: Boolean) {
        val interceptor = interceptor
        // Returns before any bookkeeping or listener notice when the interceptor answers false.
        if (interceptor != null && interceptor.isStreamPlaying(streamID) == false) {
            log("start pull but intercept: {steamID=$streamID}")
            return
        }

        log("start pull: {steamID=$streamID}, onSeat:${onSeat}")

        // Off seat with highQualityMode gives 2. On seat, or without highQualityMode, gives 0.
        val resType = if (!onSeat && highQualityMode) 2 else 0

        liveService.startPlayStream(
            streamID,
            null,
            streamMode = 2,
            streamType = resType,
        )

        if (!pulledStreams.contains(streamID)) {
            pulledStreams.add(streamID)
        }

        for (listener in listeners) {
            listener.onStreamPlayStateChanged(streamID)
        }
    }

    override fun stopPullStream(streamID: String) {
        log("stop pull: {steamID=$streamID}")
        liveService.stopPlayStream(streamID)
        // Cancels the collector first, so no voice-level callbacks arrive for a stream that
        // listeners are told was removed.
        soundLevelJobs.remove(streamID)?.cancel()
        pulledStreams.remove(streamID)
        streamVolumes.remove(streamID)
        for (listener in listeners) {
            listener.onStreamRemoved(streamID)
        }
    }

    override fun stopPlaying(streamID: String) {
        // Only records the id and stops no playback. The id becomes the publish stream.
        publishStreamId = streamID
    }

    override fun startPublishing() {
        val streamId = publishStreamId;
        // Publishing is skipped until a non-empty id has been recorded.
        if (streamId != null && !TextUtils.isEmpty(streamId)) {
            liveService.startPublishing(streamId)
        }
    }

    override fun stopPublishing() {
        log("close Speaker")
        // Silences playback. speakerEnabled turns false only if the service reports success;
        // otherwise it keeps its old value.
        val result = liveService.setStreamPlayVolume(0)
        if (result) {
            speakerEnabled = false
        }
    }

    override fun release() {
        log("open Speaker")
        // speakerEnabled turns true only when the service accepts speakerVolume.
        val result = liveService.setStreamPlayVolume(speakerVolume)
        if (result) {
            speakerEnabled = true
        }
    }

    override fun updateStreamToken(streamID: String?, zegoToken: String?) {
        log("open Mic: {streamID=${streamID}}")
        // The collector and publishing below still run when enableMic fails, as long as streamID
        // is non-null.
        val result = liveService.enableMic(true)
        if (result) {
            micEnabled = true
        }

        if (streamID != null) {
            startSoundLevelCollection(streamID)
            // Goes through the private overload, which applies the interceptor, DTX/VAD settings
            // and the token before publishing.
            startPublishing(streamID, zegoToken);
        }
    }

    override fun setPublishPaused(stopPublish: Boolean) {
        log("close Mic stopPublish = $stopPublish")
        // Publishing stops only if the mic was actually turned off and the caller asked for it;
        // otherwise the stream keeps running while muted.
        val result = liveService.enableMic(false)
        if (result) {
            micEnabled = false

            if (stopPublish) {
                stopPublishing2()
            }
        }
    }

    override fun setOnSeat(onSeat: Boolean) {
        log("rePullStream, onSeat: ${onSeat}")

        // On seat gives 3. Off seat gives 2 with highQualityMode, else 1.
        val mode = if (onSeat) 3 else {
            if (highQualityMode) 2 else 1
        }
        for (s in getPulledStreams()) {
            // The own publish stream is left out, so it is never replayed as a remote stream.
            if (!TextUtils.equals(s, publishStreamId)) {
                replayStream(s, mode)
            }
        }
    }

    override fun addStreamListener(listener: StreamEventListener) {
        // Takes the listener out of the list. Passing an absent listener changes nothing.
        listeners.remove(listener)
        val index = listeners.size
        log("removeListener $listener, after size is ${index}")
    }

    override fun removeStreamListener(listener: StreamEventListener) {
        // Adds the listener at most once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
        val index = listeners.size
        log("registerListener $listener, after size is ${index}")
    }

    override fun stopAllStreams() {
        log("start listen phone call event")

        // Registers phoneStateListener for call states. From API level S on, this needs
        // READ_PHONE_STATE to be granted; below S it always registers.
        DensityUtils.runTask(this) {
            val telephonyManager = GalvavikApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        GalvavikApplication.getApplication().getApplicationContext(),
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                }
            } else {
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }

    override fun enableMicrophone(enable: Boolean) {
        // Only stores the flag. It takes effect on the next startPlaying or setOnSeat call.
        highQualityMode = enable
    }

    override fun setRoomInterceptor(interceptor: StreamStatusChecker?) {
        log("setStreamInterceptor $interceptor")
        this.interceptor = interceptor
    }

    override fun isPublishing(): Boolean {
        // Returns the cached flag from the last successful mic change; the service is not asked.
        log("mic State: $micEnabled")
        return micEnabled
    }

    override fun updateZEGOToken(zegoToken: String?) {
        log("updateZEGOToken, token is null: ${TextUtils.isEmpty(zegoToken)} roomid:$roomId")

        // Dropping null or empty tokens keeps the stored token and the service's token unchanged.
        if (zegoToken == null || TextUtils.isEmpty(zegoToken)) {
            return
        }

        token = zegoToken;
        liveService.setToken(zegoToken, roomId)
    }

    fun getPulledStreams(): List<String> {
        // Returns the backing list itself, so callers see later adds and removes.
        return pulledStreams
    }

    /**
     * Uses the same gate, bookkeeping and onStreamPlayStateChanged notice as startPlaying, but
     * asks the service to replay with the given mode.
     */
    fun replayStream(streamID: String, streamMode: Int) {
        val interceptor = interceptor
        if (interceptor != null && interceptor.isStreamPlaying(streamID) == false) {
            log("replayStream but intercept: {steamID=$streamID}")
            return
        }

        log("replayStream : {steamID=$streamID}, streamMode:${streamMode}")

        liveService.replayStream(
            streamID,
            streamMode = streamMode,
        )

        if (!pulledStreams.contains(streamID)) {
            pulledStreams.add(streamID)
        }

        for (listener in listeners) {
            listener.onStreamPlayStateChanged(streamID)
        }
    }

    private fun startSoundLevelCollection(streamID: String) {
        log("start collectSoundLevel: $streamID")
        // Each call replaces the stream's previous collector on the shared scope; all of them end
        // when destroy() cancels the scope.
        soundLevelJobs.remove(streamID)?.cancel()
        soundLevelJobs[streamID] = coroutineScope.launch {
            getStreamVoiceFlow(streamID).collect { volume ->
                if (volume < 3.0) {
                    notifySilent(streamID)
                } else {
                    notifySpeaking(streamID)
                }

                streamVolumes[streamID] = volume
            }
        }
    }

    /**
     * Calls onStreamRemoved on each listener for a level at or above the threshold.
     */
    private fun notifySpeaking(streamID: String) {
        for (listener in listeners) {
            listener.onStreamRemoved(streamID)
        }
    }

    /**
     * Calls onStreamAdded on each listener for a level below the threshold.
     */
    private fun notifySilent(streamID: String) {
        for (listener in listeners) {
            listener.onStreamAdded(streamID)
        }
    }

    /**
     * Ringing and off-hook both disable capture, stop publishing and silence playback. Idle turns
     * capture and the built-in speaker back on.
     */
    private val phoneStateListener: PhoneStateListener = object: PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            log("call state: ${state}")

            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    log("CALL_STATE_IDLE: micState=$micEnabled, speakerState=$speakerEnabled")

                    setCaptureDevice(true)
                    liveService.setBuiltInSpeakerOn(true)

                    // Volume and mic come back only if their flags show they were on before the
                    // call.
                    if (speakerEnabled) {
                        release()
                    }
                    if (micEnabled) {
                        // Reopens with the saved publish id and token. A null id only unmutes
                        // without publishing.
                        openMicInner(publishStreamId, token)
                    }
                }

                TelephonyManager.CALL_STATE_RINGING -> {
                    log("CALL_STATE_RINGING: micState=$micEnabled, speakerState=$speakerEnabled")

                    // The inner helpers leave micEnabled and speakerEnabled untouched, so the idle
                    // branch still sees the pre-call state.
                    setCaptureDevice(false)
                    closeMicInner()
                    closeSpeakerInner()
                }

                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    log("CALL_STATE_OFFHOOK: micState=$micEnabled, speakerState=$speakerEnabled")
                    setCaptureDevice(false)
                    closeMicInner()
                    closeSpeakerInner()
                }
            }
        }
    }

    private fun setCaptureDevice(capture: Boolean) {
        log("captureDevice:$capture")
        // Switches the capture device itself, which is separate from the mic mute done by
        // enableMic.
        liveService.enableMicDevice(capture)
    }

    /**
     * 关麦（不回调到业务层）
     */
    private fun closeMicInner() {
        log("closeMicInner")
        // The result is ignored here, so publishing stops even if the mute fails.
        liveService.enableMic(false)
        stopPublishing2()
    }

    /**
     * 开麦（不回调到业务层）
     */
    private fun openMicInner(streamID: String?, zegoToken: String?) {
        log("openMicInner")
        liveService.enableMic(true)
        if (streamID != null) {
            startPublishing(streamID, zegoToken);
        }
    }

    /**
     * 关扬声器（不回调到业务层）
     */
    private fun closeSpeakerInner() {
        log("closeSpeakerInner")
        liveService.setStreamPlayVolume(0)
    }

    private fun startPublishing(streamID: String, zegoToken: String?) {
        val interceptor = interceptor
        // This gate uses isStreamMuted, not isStreamPlaying: publishing is skipped when it returns
        // false.
        if (interceptor != null && interceptor.isStreamMuted(streamID) == false) {
            log("start push but intercept: {steamID=$streamID}")
            return
        }

        // The audio-mode settings are read on every publish, so a change applies at the next
        // start.
        liveService.enableDTX(AppCommonSp.isAudioModeDtx())
        liveService.enableVAD(AppCommonSp.isAudioModeVad())

        updateZEGOToken(zegoToken);

        log("start push: {steamID=$streamID}")

        liveService.startPublishing( streamID )
    }


    /**
     * 关闭连麦
     */
    private fun stopPublishing2() {
        log("stop push: ")
        liveService.stopPublishing();
    }

    private val engineListener = object : LiveStreamEventHandler {
        override fun onSdkDisconnect(errorCode: Int, roomID: String) {
            log("onSdkDisconnect: errorCode:$errorCode, roomID:$roomID")
        }

        override fun onSdkReconnect(errorCode: Int, roomID: String) {
            log("onSdkReconnect: errorCode:$errorCode, roomID:$roomID")
        }

        override fun onLiveEvent(event: Int, streamId: String) {
        }

        override fun onPreviewVideoFirstFrame() {

        }

        override fun onSendLocalVideoFirstFrame() {

        }

        override fun onTokenWillExpired(roomID: String, remainTimeInSecond: Int) {
            log("onTokenWillExpired: roomID:$roomID, remainTimeInSecond:$remainTimeInSecond")
            // Each listener gets onRoomDisconnected; nothing in this handler renews the token.
            for (i in listeners) {
                i.onRoomDisconnected()
            }
        }

        override fun onKickOut(reason: Int, roomID: String, customReason: String?) {
            log("onKickOut: roomID:$roomID, reason:$reason, reasonString:$customReason")
            // Only shows a toast, with no logout or cleanup.
            ToastUtil.showToastRes(ResourceIds3.kickedOutTip)
        }

        override fun onStreamDeleted(liveStreamInfo: LiveStreamInfo) {
            log("onStreamDeleted: {${liveStreamInfo}}")
            // The own publish stream is never stopped here. Any other deleted stream goes through
            // stopPullStream and its notices.
            if (!TextUtils.equals(publishStreamId, liveStreamInfo.streamId)) {
                stopPullStream(liveStreamInfo.streamId)
            }
        }

        override fun onStreamPrepared(liveStreamInfo: LiveStreamInfo) {
            log("onStreamPrepared: {${liveStreamInfo}}")
            // Starts or restarts the stream's voice-level collector before listeners get
            // onStreamExtraInfoUpdated.
            startSoundLevelCollection(liveStreamInfo.streamId)
            for (listener in listeners) {
                listener.onStreamExtraInfoUpdated(liveStreamInfo.streamId)
            }
        }

        override fun onStreamStopPlay(streamId: String) {
            log("onStreamStopPlay: $streamId")
        }
    }

    private val roomStreamInfoCallback = object : RoomStreamInfoCallback {
        override fun onRoomStreamsReceived(
            flag: Boolean,
            originRoomId: String?,
            originRoomRole: Int,
            streamInfos: List<LiveStreamInfo>?
        ) {
            log("enter Room result: {flag=${flag},originRoomId=${originRoomId},originRoomRole=${originRoomRole},streamInfos=${streamInfos}}")

            // Only forces the built-in speaker on. The received stream list is logged but not
            // pulled.
            liveService.setBuiltInSpeakerOn(true)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below engineListener; otherwise a null listener would be registered.
     */
    init {
        coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

        LiveHub.addLiveEventCallback(engineListener)

        liveService.enableNoiseSuppress(true)
    }

    fun destroy() {
        // Phone events stop first, so the idle branch cannot reopen the mic after the service is
        // released.
        removePhoneCallListener()
        LiveHub.removeLiveEventCallback(engineListener)
        cancelCoroutines()
        liveService.release()
        log("engine has been destroyed")
    }

    fun cancelCoroutines() {
        log("destroyUILogic, cancel audioCoroutine")
        // A cancelled scope stays cancelled, and later launches return jobs that are already
        // cancelled.
        coroutineScope.cancel()
    }

    private fun removePhoneCallListener() {
        log("start remove phone call event")
        // Mirrors the registration path. From API level S on, unregistering also needs
        // READ_PHONE_STATE to be granted.
        DensityUtils.runTask(this) {
            val telephonyManager = GalvavikApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        GalvavikApplication.getApplication().getApplicationContext(),
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            } else {
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    private fun log(msg: String) {
        AppLog.infoWithTag(TAG, msg)
    }
}
