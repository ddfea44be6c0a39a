/*
 * Wraps one LiveAvService and one PlayerProvider in a process-wide object that forwards
 * publishing, playback, volume, speaker, mic and room calls to them. initSDK must run before any
 * other method, because both services are lateinit and the forwarding calls would fail without
 * them. checkAndReInit repeats that setup when LiveServiceManager reports a new uid, and first
 * removes the shared event callback that initSDK adds again. The object also records the current
 * push stream id and room id, and observeSoundLevel collects voice levels on a shared
 * Default-dispatcher scope.
 */
package com.galvavik.android.room.utils.zego

import android.app.Application
import app.event.callback.ValueCallback
import app.settings.AppCommonSp
import beauty.BeautyParamsProvider
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.live.service.LiveAvService
import libx.live.service.global.getStreamVoiceFlow
import libx.live.service.widget.LiveVideoContainer
import live.core.LiveHub
import live.factory.LiveAvFactory
import live.service.LiveServiceManager
import player.api.MediaPlayer2
import player.api.PlayerProvider

object GalvavikLiveService {
    private lateinit var playerService: PlayerProvider
    private lateinit var libxAvService: LiveAvService

    /**
     * A single callback instance is kept so that checkAndReInit removes the same object that
     * initSDK registered.
     */
    private val liveEventCallback = GlobalLiveEventCallback()

    /**
     * Coroutines launched here are not tied to any caller's lifecycle and run until their flow
     * completes.
     */
    val liveGlobalScope = CoroutineScope(Dispatchers.Default)

    /**
     * Reinitializes only when the uid from GalvavikConfigSp counts as new, and otherwise keeps the
     * existing services.
     */
    fun checkAndReInit(application: Application) {
        if (LiveServiceManager.isNewUid(GalvavikConfigSp.getUid())) {
            LiveHub.removeLiveEventCallback(liveEventCallback)
            initSDK(application)
        }
    }

    /**
     * Each call creates a new LiveAvService and replaces playerService before it registers the
     * event callback.
     */
    fun initSDK(context: Application) {
        libxAvService =
            LiveAvFactory.create(
                LiveServiceManager,
                GalvavikLiveSdkConfig(context),
                BeautyParamsProvider(),
            )

        playerService = LiveServiceManager.livePlayerService

        LiveHub.addGlobalCallback(liveEventCallback)
    }

    /**
     * The default envType is 1, and the audio bitrate is read from AppCommonSp, not from
     * AUDIO_BITRATE.
     */
    fun initAvEnvConfig(envType: Int = 1) {
        libxAvService.initAvEnvConfig(
            envType = envType,
            audioBitRate = AppCommonSp.audioBitrate,
        )
    }

    fun startPublishing(
        streamId: String,
        from: String = "",
        isObsMode: Boolean = false,
    ): Boolean {
        // This is set before publishing starts, so it holds the id even when publishing returns
        // false.
        currentPushStreamId = streamId

        // The DTX and VAD flags are read from settings again on every publish.
        libxAvService.enableDTX(AppCommonSp.isAudioModeDtx)
        libxAvService.enableVAD(AppCommonSp.isAudioModeVad)

        return if (isObsMode) {
            libxAvService.startPublishingWithOBS(streamId)
        } else {
            libxAvService.startPublishing(streamId)
        }
    }

    private var currentRoomId: String? = null

    fun get(): LiveAvService {
        return libxAvService
    }

    fun setupAnchorUid(anchorUid: Long) {
        libxAvService.setupRoomAnchorUid(anchorUid)
    }

    fun stopPublishing() {
        currentPushStreamId = null
        libxAvService.stopPublishing()
    }

    fun startPlayStream(
        streamId: String,
        textureView: LiveVideoContainer? =
            null,
        streamType: Int = 0,
        streamTrack: Int = 0,
        streamMode: Int = 2,
        isAnchorStream: Boolean = false,
    ) {
        // The positional arguments after the named ones must follow the service's parameter order.
        libxAvService.startPlayStream(
            streamId = streamId,
            textureView,
            streamType = streamType,
            streamTrack,
            streamMode,
            isAnchorStream,
        )
    }

    fun replayStream(
        streamId: String,
        textureView: LiveVideoContainer? =
            null,
        streamType: Int = 0,
        streamMode: Int = 2,
        isAnchorStream: Boolean = false,
    ) {
        libxAvService.replayStream(
            streamId = streamId,
            textureView,
            streamType = streamType,
            streamMode,
            isAnchorStream,
        )
    }

    private var currentPushStreamId: String? = null

    val AUDIO_BITRATE = 48000

    fun stopPlayStream(streamId: String?) {
        // A null id returns early, and nothing is stopped.
        streamId ?: return
        libxAvService.stopPlayStream(streamId)
    }

    fun setStreamVolume(
        volume: Int,
        streamId: String? = null,
    ): Boolean {
        // A null streamId is passed to the service unchanged.
        return libxAvService.setStreamPlayVolume(volume, streamId)
    }

    fun observeSoundLevel(
        streamId: String,
        callback: ValueCallback<Float>,
    ) {
        // Each call launches a separate collector, and the callback gets every emitted level on a
        // Default-dispatcher thread.
        liveGlobalScope.launch {
            getStreamVoiceFlow(streamId).collect {
                callback.call(it)
            }
        }
    }

    fun setBuiltInSpeakerOn(speakerOn: Boolean): Boolean {
        return libxAvService.setBuiltInSpeakerOn(speakerOn)
    }

    fun enableMic(enableMic: Boolean): Boolean {
        return libxAvService.enableMic(enableMic)
    }

    fun logoutRoom(liveRoomRole: Int) {
        libxAvService.logoutRoom(liveRoomRole)
        // Cleared only after the service logout call has returned.
        currentRoomId = null
    }

    fun getMediaPlayer(): MediaPlayer2 {
        // Returns the first player from the provider that was captured in initSDK.
        return playerService.getPlayerFirst()
    }
}
