/*
 * Wraps the Zego live-room SDK behind BaseLiveAvService. initAvService resets and initializes the
 * SDK, applies the built-in and custom config strings, sets the user and registers the callbacks.
 * initAvEnvConfig then chooses the video codec, camera state, AV config and quality-monitor
 * cycles. Room login, playing and publishing go to the ZegoLogRoomApi, ZegoPlayingApi and
 * ZegoPublishingApi objects. curRoomId, curRoomRole and curPreviewedStreamId are shared across
 * calls, and logoutRoom clears the global stream caches while keeping the preview stream alive.
 * Every lateinit handle and callback must be assigned before initAvService or any other member
 * that touches it is called.
 */
package libx.live.zego

import com.zego.zegoavkit2.audiodevice.ZegoAudioDevice
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing
import com.zego.zegoavkit2.audioprocessing.ZegoVoiceChangerType
import com.zego.zegoavkit2.camera.ZegoCamera
import com.zego.zegoavkit2.mediarecorder.IZegoMediaRecordCallback
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder
import com.zego.zegoavkit2.mediaside.IZegoMediaSideCallback
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfoParams
import com.zego.zegoavkit2.mixstream.IZegoMixStreamExCallback
import com.zego.zegoavkit2.mixstream.IZegoSoundLevelInMixStreamCallback
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer
import com.zego.zegoavkit2.videofilter.ZegoExternalVideoFilter
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2
import com.zego.zegoliveroom.callback.IZegoRoomCallback
import com.zego.zegoliveroom.constants.ZegoAvConfig
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import libx.live.service.BaseLiveAvService
import app.media.LibxMediaSideCallback
import app.media.LibxMixStreamCallback
import app.media.MixStreamConfig
import libx.live.service.config.LiveVideoQuality
import libx.live.service.global.LiveStreamInfo
import libx.live.service.global.clearStreamInfos
import libx.live.service.global.cachedPlayStreamQualities
import libx.live.service.global.getPlayedStreamIds
import libx.live.service.global.cachedPublishStreamQuality
import libx.live.service.global.removeFirstFrameStatus
import libx.live.service.global.removeStreamResourceTypesWhere
import libx.live.service.global.removeStreamVoiceInfo
import libx.live.service.global.getStreamInfos
import libx.live.service.record.LiveMediaRecordFormat
import libx.live.service.record.LiveMediaRecordType
import livestream.RoomStreamInfoCallback
import libx.live.service.widget.LiveVideoContainer
import libx.live.zego.api.ZegoLogRoomApi
import libx.live.zego.api.ZegoPlayingApi
import libx.live.zego.api.ZegoPublishingApi
import libx.live.zego.callbacks.ILibxAudioRecordCallback2
import libx.live.zego.config.ZegoSdkContextEx
import libx.live.zego.global.zegoLogD
import libx.live.zego.global.zegoLogE
import libx.live.zego.util.convert
import live.core.LiveHub
import live.record.MediaRecordEvents

/**
 * The constructor takes no arguments. The SDK objects, API helpers and callbacks are public
 * lateinit properties, so whoever creates this instance must assign them before use. Reading one
 * early throws UninitializedPropertyAccessException.
 */
class LibxZegoService(): BaseLiveAvService() {
    /**
     * Holds the one stream being played as a preview through startPreviewStream. startPlayStream
     * and stopPreviewStream clear it. logoutRoom neither stops this stream nor removes its
     * resource types, so a preview survives leaving the room.
     */
    private var curPreviewedStreamId: String? = null

    /**
     * loginRoom and switchRoom set this, and logoutRoom resets it to null. release calls
     * logoutRoom only while this is non-blank.
     */
    private var curRoomId: String? = null
    /**
     * loginRoom and switchRoom store the caller's role here. logoutRoom sets it back to 1.
     */
    private var curRoomRole: Int = 1
    /**
     * A non-null value means a listener is installed on zegoStreamMixer. ensureZegoStreamCallback
     * uses null to mean "not yet installed", and setMixStreamCallback(null) sets it back to null.
     */
    private var zegoMixStreamExCallback: IZegoMixStreamExCallback? = null
    private var zegoSoundLevelInMixStreamCallback: IZegoSoundLevelInMixStreamCallback? = null
    private var libxMixStreamCallback: LibxMixStreamCallback? = null
    /**
     * This is the single adapter registered with zegoMediaSideInfo. It reads libxMediaSideCallback
     * each time an event arrives, so swapping in another app callback needs no re-registration.
     */
    private var zegoMediaSideCallback: IZegoMediaSideCallback? = null
    private var libxMediaSideCallback: LibxMediaSideCallback? = null
    /**
     * Remembers the last config passed to setZegoAvConfig. The config is also applied to
     * zegoLiveRoom at that point.
     */
    private var zegoAvConfig: ZegoAvConfig? = null
    private var maxCaptureHeight: Int? = null
    private var maxCaptureWidth: Int? = null
    /**
     * initAvEnvConfig sets this after choosing the codec. setVideoBitrate passes it on, so a later
     * changeVideoQuality reports the codec chosen at init. It must be set before the first
     * getLiveAvConfig call.
     */
    private var isH265Encode = false

    /**
     * Caches the SDK's encoder-support answer per codec id, created on first use. If two threads
     * miss the same id at once, both query the SDK and both store a result, and the last write
     * stays.
     */
    private val isVideoEncoderSupportedStatus: ConcurrentHashMap<Int, Boolean> by lazy {
        ConcurrentHashMap<Int, Boolean>()
    }

    /**
     * These SDK entry points and helper APIs are used directly by almost every method. They are
     * never checked for initialization.
     */
    lateinit var zegoLogRoomApi: ZegoLogRoomApi
    lateinit var zegoLiveRoom: ZegoLiveRoom
    lateinit var zegoPublishingApi: ZegoPublishingApi
    lateinit var zegoPlayingApi: ZegoPlayingApi

    /**
     * registerCallback installs these listeners on zegoLiveRoom. registerCallback is the last step
     * of initAvService.
     */
    lateinit var zegoRoomCallback: IZegoRoomCallback
    lateinit var zegoLivePublisherCallback: IZegoLivePublisherCallback
    lateinit var zegoLivePublisherCallback2: IZegoLivePublisherCallback2
    lateinit var zegoLivePlayerCallback2: IZegoLivePlayerCallback2
    lateinit var zegoLiveEventCallback: IZegoLiveEventCallback
    lateinit var zegoDeviceEventCallback: IZegoDeviceEventCallback
    lateinit var zegoAudioRecordCallback2: ILibxAudioRecordCallback2

    /**
     * These are the mixer, side-info and recorder handles. The mixer and side-info callbacks are
     * installed only on demand, while the recorder callback is installed in registerCallback.
     */
    lateinit var zegoStreamMixer: ZegoStreamMixer
    lateinit var zegoMediaSideInfo: ZegoMediaSideInfo
    lateinit var zegoMediaRecorder: ZegoMediaRecorder

    /**
     * Creates the adapter only when none exists and registers it right after creating it. After
     * setZegoMediaSideCallback(null), the next non-null callback therefore builds and registers a
     * fresh adapter.
     */
    private fun ensureZegoMediaSideCallback() {
        if (zegoMediaSideCallback == null) {
            zegoMediaSideCallback = object : IZegoMediaSideCallback {
                // The raw-buffer overload passes the stream id, buffer and length through
                // unchanged. If no app callback is set, nothing happens beyond the log line.
                override fun onRecvMediaSideInfo(streamID: String?, inData: ByteBuffer?, dataLen: Int) {
                    zegoLogD("onRecvMediaSideInfo streamID:$streamID;dataLen:$dataLen")
                    libxMediaSideCallback?.onRecvMediaSideInfo(streamID,inData,dataLen)
                }
                override fun onRecvMediaSideInfo(info: ZegoMediaSideInfoParams?) {
                    // convert() is used with safe calls, so a null result still reaches the app
                    // callback as null.
                    val sideInfoParams = info.convert()
                    zegoLogD("onRecvMediaSideInfo streamID:${sideInfoParams?.getStreamId()};SEIDataLength:${sideInfoParams?.getSeiDataLength()};;timestampNs:${sideInfoParams?.getTimestampNs()}")
                    libxMediaSideCallback?.onRecvMediaSideInfo(sideInfoParams)
                }
            }
            zegoMediaSideInfo.setZegoMediaSideCallback(zegoMediaSideCallback)
        }
    }

    /**
     * Installs both mixer listeners together, guarded only by the mix-stream field. The listeners
     * ignore every argument, so mix results and mix sound levels are dropped here.
     */
    private fun ensureZegoStreamCallback() {
        if (zegoMixStreamExCallback == null) {
            // 混流回调不做处理
            zegoMixStreamExCallback = IZegoMixStreamExCallback { _, _, _ ->
            }
            zegoStreamMixer.setMixStreamExCallback(zegoMixStreamExCallback)

            zegoSoundLevelInMixStreamCallback = IZegoSoundLevelInMixStreamCallback { _ ->
            }
            zegoStreamMixer.setSoundLevelInMixStreamCallback(zegoSoundLevelInMixStreamCallback)
        }
    }

    /**
     * Builds the config from the quality level, then lets setVideoBitrate adjust it.
     * setVideoBitrate also changes traffic-control settings on zegoLiveRoom, so this call is not
     * free of side effects.
     */
    private fun getLiveAvConfig(liveVideoQuality: LiveVideoQuality): ZegoAvConfig {
        val zegoAvConfig: ZegoAvConfig =
            ZegoAvConfig(getZegoAvLevel(liveVideoQuality))
        setVideoBitrate(zegoAvConfig, liveVideoQuality)
        return zegoAvConfig
    }

    /**
     * This when is exhaustive over the enum, so adding a quality value breaks compilation until it
     * is mapped. HD and HD2 share level 3, FHD and FHD2 share level 4, and SD maps to 5, above
     * FHD.
     */
    private fun getZegoAvLevel(quality: LiveVideoQuality): Int {
        return when(quality) {
            LiveVideoQuality.VERY_LOW -> 0
            LiveVideoQuality.LOW -> 1
            LiveVideoQuality.FLUENT -> 2
            LiveVideoQuality.HD, LiveVideoQuality.HD2 -> 3
            LiveVideoQuality.FHD, LiveVideoQuality.FHD2 -> 4
            LiveVideoQuality.SD -> 5
        }
    }

    /**
     * On a cache miss it asks the SDK, and apply stores the Boolean and returns it unchanged. For
     * example, the first call with 3 queries zegoLiveRoom and stores the answer, and every later
     * call with 3 returns the stored value without a query.
     */
    private fun isVideoEncoderSupported(codecID: Int, ): Boolean {
        return isVideoEncoderSupportedStatus[codecID] ?: zegoLiveRoom.isVideoEncoderSupported(codecID).apply {
            isVideoEncoderSupportedStatus[codecID] = this
        }
    }

    /**
     * Uses only lateinit handles, so it must run after all of them are assigned.
     * zegoAudioRecordCallback2.init() is called before that callback is handed to the SDK.
     */
    private fun registerCallback() {
        zegoLiveRoom.setZegoRoomCallback(zegoRoomCallback)
        zegoLiveRoom.setZegoLivePublisherCallback(zegoLivePublisherCallback)
        zegoLiveRoom.setZegoLivePublisherCallback2(zegoLivePublisherCallback2)
        zegoLiveRoom.setZegoLivePlayerCallback(zegoLivePlayerCallback2)
        zegoLiveRoom.setZegoLiveEventCallback(zegoLiveEventCallback)
        zegoLiveRoom.setZegoDeviceEventCallback(zegoDeviceEventCallback)
        zegoAudioRecordCallback2.init()
        zegoLiveRoom.setZegoAudioRecordCallback(zegoAudioRecordCallback2)
        // Both recorder events are forwarded as the same parameterless
        // MediaRecordEvents.onRecordEvent(). The error code, channel, path, duration and size are
        // not passed on.
        zegoMediaRecorder.setZegoMediaRecordCallback(object :IZegoMediaRecordCallback{
            override fun onMediaRecord(
                errCode: Int,
                channelIndex: ZegoMediaRecordChannelIndex,
                storagePath: String,
            ) {
                MediaRecordEvents.onRecordEvent()
            }

            override fun onRecordStatusUpdate(
                channelIndex: ZegoMediaRecordChannelIndex,
                storagePath: String,
                duration: Long,
                fileSize: Long,
            ) {
                MediaRecordEvents.onRecordEvent()
            }
        })
    }

    /**
     * Traffic control is re-enabled on every call. VERY_LOW pins the bitrate at 150000 bps and
     * drops the minimum fps and resolution floors to 0. Every other quality keeps its level's
     * default bitrate and sets floors of 8 fps and 360 by 640.
     */
    private fun setVideoBitrate(
        zegoAvConfig: ZegoAvConfig,
        liveVideoQuality: LiveVideoQuality,
    ) {
        // 设置智能流控
        zegoLiveRoom.enableTrafficControl(
            3,
            true
        )
        if (liveVideoQuality == LiveVideoQuality.VERY_LOW) {
            // 调低码率至150K
            zegoAvConfig.setVideoBitrate(150000)
            zegoLiveRoom.setMinVideoFpsForTrafficControl(0, 0)
            zegoLiveRoom.setMinVideoResolutionForTrafficControl(
                0,
                0,
                0
            )
        } else {
            zegoLiveRoom.setMinVideoFpsForTrafficControl(8, 0)
            zegoLiveRoom.setMinVideoResolutionForTrafficControl(
                360,
                640,
                0
            )
        }
        // Receives the codec flag chosen in initAvEnvConfig together with the requested quality.
        LiveHub.sdkConfig.getPushQualityConfigServer(isH265Encode, liveVideoQuality)
    }

    /**
     * The log reports liveServiceOrNull, while the early return checks liveService. The filter
     * factory is installed only when liveService is non-null, and otherwise the method returns
     * without touching the filter.
     */
    private fun setVideoFilterFactory() {
        zegoLogD("setVideoFilterFactory useSenseMe:${LiveHub.liveServiceOrNull != null}")
        val beautyService = LiveHub.liveService
        if (beautyService == null) {
            return
        }
        zegoLogD("setVideoFilterFactory sm isBeautyPrepared:${LiveHub.isLiveServiceReady}")
        ZegoExternalVideoFilter.setVideoFilterFactory(newVideoFilterFactory(),  0)
    }

    /**
     * Stores the config before applying it, so zegoAvConfig always holds the last one sent to the
     * SDK.
     */
    private fun setZegoAvConfig(zegoAvConfig: ZegoAvConfig) {
        this.zegoAvConfig = zegoAvConfig
        zegoLiveRoom.setAVConfig(zegoAvConfig)
    }

    /**
     * The from label only tags the log line. The config string goes to the static
     * ZegoLiveRoom.setConfig as given, even when it is null.
     */
    private fun setupZegoConfig(from: String, config: String?) {
        zegoLogD("setConfig($from):$config")
        ZegoLiveRoom.setConfig(config)
    }

    fun changeStreamTrack(streamId: String, streamTrack: Int) {
        zegoLogD("changeStreamTrack streamId:$streamId;streamTrack:$streamTrack")
        zegoPlayingApi.changeStreamTrack("changeStreamTrack", streamId, streamTrack)
    }

    /**
     * Rebuilding the config also re-runs setVideoBitrate, so traffic-control floors change along
     * with the resolution level.
     */
    fun changeVideoQuality(liveVideoQuality: LiveVideoQuality) {
        zegoLogD("changeVideoQuality liveVideoQuality:$liveVideoQuality")
        setZegoAvConfig(getLiveAvConfig(liveVideoQuality))
    }

    /**
     * Returns the SDK's result. initAvService and initAvEnvConfig both call this.
     */
    override fun enableCamera(enableCamera: Boolean): Boolean {
        val result = zegoLiveRoom.enableCamera(enableCamera)
        zegoLogD("enableCamera enableCamera:$enableCamera result:$result")
        return result
    }

    fun enableCaptureStereo(captureType: Int) {
        zegoLogD("enableCaptureStereo captureType:$captureType")
        ZegoAudioDevice.enableCaptureStereo(captureType)
    }

    override fun enableDTX(enable: Boolean) {
        zegoLogD("enableDTX enable:$enable")
        zegoLiveRoom.enableDTX(enable)
    }

    override fun enableMic(enableMic: Boolean): Boolean {
        zegoLogD("enableMic enableMic:$enableMic")
        return zegoLiveRoom.enableMic(enableMic)
    }

    override fun enableMicDevice(enable: Boolean): Boolean {
        val result = zegoLiveRoom.enableMicDevice(enable)
        zegoLogD("enableMicDevice enable:$enable;result:$result")
        return result
    }

    /**
     * The mode is set only when enabling. Disabling leaves whatever mode was last set.
     */
    override fun enableNoiseSuppress(enable: Boolean) {
        zegoLogD("enableNoiseSuppress enable:$enable")
        zegoLiveRoom.enableNoiseSuppress(enable)
        if (enable) {
            zegoLiveRoom.setNoiseSuppressMode(3)
        }
    }

    /**
     * This is the playback speaker switch. setBuiltInSpeakerOn handles routing to the built-in
     * speaker.
     */
    fun enableSpeaker(enable: Boolean): Boolean {
        val result = zegoLiveRoom.enableSpeaker(enable)
        zegoLogD("enableSpeaker enable:$enable;result:$result")
        return result
    }

    override fun enableVAD(enable: Boolean) {
        zegoLogD("enableVAD enable:$enable")
        zegoLiveRoom.enableVAD(enable)
    }

    fun getCaptureSoundLevel(): Float {
        return  zegoLiveRoom.captureSoundLevel
    }

    fun getSoundLevelOfStream(streamId: String): Float {
        return zegoLiveRoom.getSoundLevelOfStream(streamId)
    }

    /**
     * Runs after initAvService. super runs first, then the capture volume. H.265 is used only when
     * all three checks pass: the caller asks for it, the SDK config supports it, and the device
     * encoder reports support for id 3. For example, if useH265Codec and isSupportH265 are true
     * but the encoder check is false, the code takes the H.264 branch and isH265Encode becomes
     * false.
     */
    override fun initAvEnvConfig(
        envType: Int,
        captureVolume: Int,
        audioBitRate: Int,
        useH265Codec: Boolean,
        liveVideoQuality: LiveVideoQuality,
        bizEnvDesc: String,
        avApmReportInterval: Long
    ) {
        zegoLogD("initAvEnvConfig envType:$envType,captureVolume:$captureVolume,audioBitRate:$audioBitRate,useH265Codec:$useH265Codec,liveVideoQuality:$liveVideoQuality,bizEnvDesc:$bizEnvDesc,avApmReportInterval:$avApmReportInterval")
        super.initAvEnvConfig(
            envType,
            captureVolume,
            audioBitRate,
            useH265Codec,
            liveVideoQuality,
            bizEnvDesc,
            avApmReportInterval
        )
        setStreamCaptureVolume(captureVolume)
        val supportH265 = LiveHub.sdkConfig.isSupportH265()
        // This answer is cached by isVideoEncoderSupported, so repeated env inits query the SDK
        // only once.
        val videoEncoderSupportedH265 = isVideoEncoderSupported(3)

        zegoLogD("initAvEnvConfig supportH265:$supportH265;videoEncoderSupportedH265:$videoEncoderSupportedH265")
        if (!useH265Codec || !supportH265 || !videoEncoderSupportedH265) {
            zegoLiveRoom.setVideoCodecId(0, 0)
            // 初始化视频编码器 0 h264 3 h265
            LiveHub.sdkConfig.onVideoEncoderInit(0)
            isH265Encode = false
        } else {
            // 开启H265编码失败时自动降级到H264编码的功能
            zegoLiveRoom.setVideoCodecId(3, 0)
            // Fallback is enabled only in the H.265 branch. The H.264 branch leaves it as the SDK
            // already had it.
            zegoLiveRoom.enableH265EncodeFallback(true)
            // 初始化视频编码器 0 h264 3 h265
            LiveHub.sdkConfig.onVideoEncoderInit(3)
            isH265Encode = true
        }
        // This is equivalent to enableCamera(envType == 0). Env type 0 keeps the camera on, and
        // any other value turns off the camera that initAvService had enabled.
        enableCamera(if (envType != 0) {
            false
        } else {
            true
        })
        // Must follow the codec choice, because setVideoBitrate reads isH265Encode.
        setZegoAvConfig(getLiveAvConfig(liveVideoQuality))
        // This replaces the 128000 set in initAvService. If initAvService runs again afterwards,
        // 128000 applies again.
        zegoLiveRoom.setAudioBitrate( audioBitRate)
        // 开启播放质量定时监控回调
        val monitorCycle = 3000L
        ZegoLiveRoom.setPlayQualityMonitorCycle(monitorCycle)
        // 开启推流质量监控回调
        ZegoLiveRoom.setPublishQualityMonitorCycle(monitorCycle)
    }

    /**
     * Order matters. The SDK is uninitialized first, then context, test env, device mode and the
     * pre-init config strings are set. The user is set before initSDK. Camera, mirror, filter,
     * latency, audio and noise settings come after it, and callbacks are registered last.
     */
    override fun initAvService() {
        // unInitSDK
        try {
            // Any Throwable from unInitSDK is only logged, so a failed reset does not stop
            // initialization.
            zegoLogD("initAvService：unInitSDK when init:${zegoLiveRoom.unInitSDK()}")
        } catch (e: Throwable) {
            zegoLogE("unInitSDK error", e)
        }
        val setSDKContextResult = ZegoLiveRoom.setSDKContext(ZegoSdkContextEx(LiveHub.sdkConfig.application))
        zegoLogD("setZegoSDKContext:result=$setSDKContextResult")
        ZegoLiveRoom.setTestEnv(LiveHub.sdkConfig.isTestEnv)
        setAudioDeviceMode(2)
        if (LiveHub.sdkConfig.isLite()) {
            zegoLogD("setup sdk lite")
            setupZegoConfig("内置配置","app_alias_id=1")
        }
        setupZegoConfig("内置配置","max_channels=${LiveHub.sdkConfig.maxChannels}")
        zegoLogD("同时最大拉流数:${LiveHub.sdkConfig.maxChannels}")
        setupZegoConfig("内置配置", "prep_high_pass_filter=false")
        setupZegoConfig("内置配置","play_buffer_max_cache_interval_ms=8000")
        setupZegoConfig("内置配置","enable_music_detection=true")
        setupZegoConfig("内置配置","save_stream=true")
        setupZegoConfig("内置配置","enable_music_detection=true")
        // Custom strings are applied after the built-in ones, each passed through unchanged. A
        // null list skips this step.
        val sdkCustomConfigs = LiveHub.sdkConfig.getSDKCustomConfigs()
        sdkCustomConfigs?.onEach {
            setupZegoConfig("custom配置", it)
        }
        zegoLogD("硬编:${LiveHub.sdkConfig.hardwareEncodeEnable()},硬解:${LiveHub.sdkConfig.hardwareDecodeEnable()}")
        // Hardware encoding and decoding are only ever requested here, never explicitly turned
        // off. A false flag leaves the SDK's own default.
        if (LiveHub.sdkConfig.hardwareEncodeEnable()) {
            ZegoLiveRoom.requireHardwareEncoder(true)
        }
        if (LiveHub.sdkConfig.hardwareDecodeEnable()) {
            ZegoLiveRoom.requireHardwareDecoder(true)
        }
        var userId: String
        // A uid of 0 or below gets a synthesized id: time in ms plus a random 0..1000, inclusive.
        // For example, 5000 ms plus 42 gives "unknownUser5042".
        if (LiveHub.sdkConfig.getMeUid() <= 0) {
            userId =
                "unknownUser" + (System.currentTimeMillis() + (0..1000).random())
            zegoLogD("本地uid为${LiveHub.sdkConfig.getMeUid()}，随机生成uid(${userId})")
        } else {
            userId = LiveHub.sdkConfig.getMeUid().toString()
        }
        // A null or blank name falls back to the user id. For example, uid 123 with name "  "
        // produces userName "123".
        var userName = LiveHub.sdkConfig.getMeName()
        if (userName.isNullOrBlank()) userName = null
        userName = userName ?: userId
        ZegoLiveRoom.setUser(userId, userName)
        zegoLogD("setUser - meUid:${userId};meName:${userName}")
        zegoLogD("LiveSDK version - ${ZegoLiveRoom.version()}")
        zegoLogD("LiveSDK version2 - ${ZegoLiveRoom.version2()} ")
        // The returned value is the synchronous result. The lambda logs the asynchronous
        // completion result later.
        val initSDKResult = zegoLiveRoom.initSDK(
            LiveHub.sdkConfig.sdkAppId, LiveHub.sdkConfig.sdkAppSign
        ) {
            zegoLogD("initSDK completion result:$it")
        }
        zegoLogD("initSDK result:$initSDKResult")
        // This config string is applied after initSDK, unlike the earlier ones.
        setupZegoConfig("内置配置", "rtp_hs_accelerate=true")
        // 设置视频缩放模式
        zegoLiveRoom.setCapturePipelineScaleMode(1)
        // Enables the camera by default. initAvEnvConfig may turn it off again for a non-zero
        // envType.
        enableCamera(true)
        switchVideoMirror(true)
        // The adaptive frame-rate range comes from the SDK config's min and max values.
        ZegoCamera.enableCamAdaptiveFPS(true, LiveHub.sdkConfig.minAdaptiveFps, LiveHub.sdkConfig.maxAdaptiveFps, 0)
        zegoLogD("enableCamAdaptiveFPS ${LiveHub.sdkConfig.minAdaptiveFps}-${LiveHub.sdkConfig.maxAdaptiveFps}")
        // 设置美颜
        setVideoFilterFactory()
        // 设置模式
        setLatencyMode(LiveHub.sdkConfig.latencyMode)
        zegoLiveRoom.setAudioBitrate(128000)
        zegoLiveRoom.setTrafficControlFocusOn(0)
        // 默认开启噪声抑制
        enableNoiseSuppress(true)
        // Runs again in release, so play volumes start from their reset state after each init and
        // release.
        zegoPlayingApi.resetStreamPlayVolume()
        // 注册回调
        registerCallback()
    }

    /**
     * Room state is recorded before delegating, so release and logoutRoom see the room even if the
     * login itself fails.
     */
    override fun loginRoom(roomId: String, roomRole: Int, callback: RoomStreamInfoCallback?) {
        zegoLogD("loginRoom roomId:$roomId;roomRole:$roomRole;callback:$callback")
        curRoomId = roomId
        curRoomRole = roomRole
        zegoLogRoomApi.loginRoom(roomId, roomRole, callback)
    }

    /**
     * Publishing stops first. Next, every stream in the room's stream infos stops, then every
     * other played stream except the preview. After that, the caches are cleared, volume is reset
     * and room state is reset. Finally, the preview id goes to the log-out call so it can be kept.
     */
    override fun logoutRoom(roomRole: Int) {
        zegoLogD("logoutRoom roomRole:$roomRole;curPreviewedStreamId:$curPreviewedStreamId")
        if (isPublishing()) {
            stopPublishing()
        }
        getStreamInfos().forEach {
            zegoLogD("logoutRoom " +  "停止播放本房间流:" + it)
            // Each map value is cast to LiveStreamInfo, so a value of another type throws
            // ClassCastException and ends the loop.
            stopPlayStream((it.value as LiveStreamInfo).streamId)
        }
        getPlayedStreamIds().forEach {
            if (it.key == curPreviewedStreamId) {
                zegoLogD("logoutRoom " +  "即将停止播放非本房间流，或已从本房间删除的流时，发现是预览流，跳过:" + it)
            } else {
                zegoLogD("logoutRoom " + "停止播放非本房间流，或已从本房间删除的流:" + it)
                stopPlayStream(it.key)
            }
        }
        clearStreamInfos()
        // Keeps only the preview stream's resource types. If no preview exists, the null id
        // matches nothing and every entry is removed.
        removeStreamResourceTypesWhere { it != curPreviewedStreamId }
        cachedPublishStreamQuality.clear()
        // resetConfig sets the play volume back to 100.
        resetConfig()
        curRoomId = null
        curRoomRole = 1
        zegoLogRoomApi.loginOutRoom(roomRole, curPreviewedStreamId)
    }

    /**
     * The app config is converted to the SDK type, and the SDK's integer result is returned
     * unchanged.
     */
    fun mixStreamEx(config: MixStreamConfig, mixStreamID: String): Int {
        val r =  zegoStreamMixer.mixStreamEx(config.convert() , mixStreamID)
        zegoLogD("mixStreamEx mixStreamID:$mixStreamID;config:$config;result:$r")
        return r
    }

    fun muteAudioPublish(mute: Boolean) {
        zegoLogD("muteAudioPublish mute:$mute")
        zegoLiveRoom.muteAudioPublish(mute)
    }

    fun muteVideoPublish(mute: Boolean) {
        zegoLogD("muteVideoPublish mute:$mute")
        zegoLiveRoom.muteVideoPublish(mute)
    }

    /**
     * The same module id is paused or resumed depending on the flag.
     */
    fun pauseAudioModule(pause: Boolean) {
        zegoLogD("pauseAudioModule pause:$pause")
        if (pause) {
            zegoLiveRoom.pauseModule(12)
        } else {
            zegoLiveRoom.resumeModule(12)
        }
    }

    /**
     * super.release() runs first. The room is left with role 1 only when a non-blank room id is
     * recorded, then play volumes are reset.
     */
    override fun release() {
        zegoLogD("releaseAvService")
        super.release()
        if (!curRoomId.isNullOrBlank()) {
            logoutRoom(1)
        }
        zegoPlayingApi.resetStreamPlayVolume()
    }

    override fun replayStream(
        streamId: String,
        videoContainer: LiveVideoContainer?,
        streamType: Int?,
        streamMode: Int?,
        isAnchorStream: Boolean?,
    ) {
        zegoLogD("startPlayStream streamId:$streamId;streamType:$streamType;streamMode:$streamMode;videoContainer:$videoContainer;isAnchorStream:$isAnchorStream")
        zegoPlayingApi.replayStream(streamId, videoContainer,streamType, streamMode,isAnchorStream)
    }

    /**
     * Calls setStreamPlayVolume with only the volume, so streamId takes the default that the
     * overridden signature supplies.
     */
    override fun resetConfig() {
        setStreamPlayVolume(100)
    }

    fun setAECmode(mode: Int) {
        zegoLogD("setAECmode mode:$mode")
        zegoLiveRoom.setAECMode(mode)
    }

    fun setAudioChannelCountByChannel(count: Int) {
        zegoLogD("setAudioChannelCountByChannel count:$count")
        // The count applies to channel 0 only.
        zegoLiveRoom.setAudioChannelCountByChannel(count, 0)
    }

    fun setAudioDeviceMode(mode: Int) {
        val result = ZegoLiveRoom.setAudioDeviceMode(mode)
        zegoLogD("setAudioDeviceMode mode:$mode;result:$result")
    }

    override fun setBuiltInSpeakerOn(on: Boolean): Boolean {
        val result = zegoLiveRoom.setBuiltInSpeakerOn(on)
        zegoLogD("setBuiltInSpeakerOn on:$on;result:$result")
        return result
    }

    fun setLatencyMode(latencyMode: Int) {
        zegoLogD("setLatencyMode latencyMode:$latencyMode")
        zegoLiveRoom.setLatencyMode(latencyMode)
    }

    fun setLowlightEnhancement(enable: Boolean): Boolean {
        // Maps the flag to 1 or 0 on channel 0.
        val result = zegoLiveRoom.setLowlightEnhancement(if (enable) 1 else 0, 0)
        zegoLogD("setLowlightEnhancement enable:$enable;result:$result")
        return result
    }

    /**
     * The app callback itself is not stored. Null uninstalls both mixer listeners and clears the
     * fields, so a later non-null value installs them again. A non-null value only ensures they
     * are installed.
     */
    fun setMixStreamCallback(callback: LibxMixStreamCallback?) {
        zegoLogD("setMixStreamCallback $callback")
        if (callback == null) {
            zegoMixStreamExCallback = null
            zegoSoundLevelInMixStreamCallback = null
            zegoStreamMixer.setMixStreamExCallback(null)
            zegoStreamMixer.setSoundLevelInMixStreamCallback(null)
        } else {
            ensureZegoStreamCallback()
        }
    }

    fun setRecvBufferLevelLimit(
        minBufferLevel: Int,
        maxBufferLevel: Int,
        streamId: String,
    ): Boolean {
        zegoLogD("setRecvBufferLevelLimit minBufferLevel:$minBufferLevel;maxBufferLevel:$maxBufferLevel;streamId:$streamId")
        return zegoLiveRoom.setRecvBufferLevelLimit(minBufferLevel, maxBufferLevel, streamId)
    }

    fun setSDKConfig(config: String) {
        setupZegoConfig("业务侧主动配置", config)
    }

    fun setStreamCaptureVolume(volume: Int) {
        zegoPlayingApi.setStreamCaptureVolume(volume)
    }

    override fun setStreamPlayVolume(volume: Int, streamId: String?): Boolean {
        return zegoPlayingApi.setStreamPlayVolume(volume, streamId)
    }

    override fun setToken(token: String, roomID: String) {
        // The SDK result is logged but not returned.
        zegoLogD("setToken roomID:$roomID result:${zegoLiveRoom.setToken(token, roomID)}")
    }

    /**
     * Ids 0 through 23 map to presets. Any other value, including negatives, maps to CHANGER_OFF
     * like 0 does. For example, 25 turns the voice changer off. The SDK's Boolean result is
     * returned.
     */
    fun setVoicePreset(type: Int): Boolean {
        val zegoVoiceChangerType = when(type) {
            0 -> {
                ZegoVoiceChangerType.CHANGER_OFF
            }
            1 -> {
                /// 擎天柱
                ZegoVoiceChangerType.OPTIMUS_PRIME
            }
            2 -> {
                /// 机器人
                ZegoVoiceChangerType.AI_ROBOT
            }
            3 -> {
                /// 歪果仁
                ZegoVoiceChangerType.FOREIGNER
            }
            4 -> {
                /// 空灵
                ZegoVoiceChangerType.ELUSIVE
            }
            5 -> {
                /// 磁性男
                ZegoVoiceChangerType.MALE_MAGNETIC
            }
            6 -> {
                /// 清新女
                ZegoVoiceChangerType.FEMALE_FRESH
            }
            7 -> {
                /// 男变萝莉
                ZegoVoiceChangerType.MEN_TO_CHILD
            }
            8 -> {
                /// 男变女
                ZegoVoiceChangerType.MEN_TO_WOMEN
            }
            9 -> {
                /// 女变萝莉
                ZegoVoiceChangerType.WOMEN_TO_CHILD
            }
            10 -> {
                /// 女变男
                ZegoVoiceChangerType.WOMEN_TO_MEN
            }
            11 -> {
                /// 元气女
                ZegoVoiceChangerType.FEMALE_ENERGETIC
            }
            12 -> {
                /// 丰富
                ZegoVoiceChangerType.RICHNESS
            }
            13 -> {
                /// 低沉
                ZegoVoiceChangerType.MUFFLED
            }
            14 -> {
                /// 圆润
                ZegoVoiceChangerType.ROUNDNESS
            }
            15 -> {
                /// 词典
                ZegoVoiceChangerType.DICTIONARIES
            }
            16 -> {
                /// 丰满
                ZegoVoiceChangerType.FULLNESS
            }
            17 -> {
                /// 清澈
                ZegoVoiceChangerType.CLEAR
            }
            18 -> {
                /// 高共振
                ZegoVoiceChangerType.HIGHLY_RESONANT
            }
            19 -> {
                /// 洪亮
                ZegoVoiceChangerType.LOUD_CLEAR
            }
            20 -> {
                /// 小黄人
                ZegoVoiceChangerType.MINIONS
            }
            21 -> {
                /// C大调
                ZegoVoiceChangerType.MAJOR_C
            }
            22 -> {
                /// A小调
                ZegoVoiceChangerType.MINOR_A
            }
            23 -> {
                /// 和声小调
                ZegoVoiceChangerType.HARMONIC_MINOR
            }
            else -> {
                ZegoVoiceChangerType.CHANGER_OFF
            }
        }
        zegoLogD("setVoicePreset type:$type-$zegoVoiceChangerType")
        val result = ZegoAudioProcessing.setVoicePreset(zegoVoiceChangerType)
        return result
    }

    fun setZegoMediaSideCallback(callback: LibxMediaSideCallback?) {
        zegoLogD("setZegoMediaSideCallback $callback")
        // The field is stored before installing or removing the adapter, so the first event after
        // this call already reaches the new callback.
        libxMediaSideCallback = callback
        if (callback == null) {
            zegoMediaSideCallback = null
            zegoMediaSideInfo.setZegoMediaSideCallback(null)
        } else {
            ensureZegoMediaSideCallback()
        }
    }

    override fun setupRoomAnchorUid(anchorUid: Long) {
        zegoLogD("setupRoomAnchorUid anchorUid:$anchorUid")
        zegoPlayingApi.setCurAnchorUid(anchorUid)
    }

    /**
     * Playing the preview id as a regular stream clears the preview marker. From then on,
     * logoutRoom stops that stream like any other, and stopPreviewStream no longer touches it.
     */
    override fun startPlayStream(streamId: String, videoContainer: LiveVideoContainer?, streamType: Int, streamTrack: Int, streamMode: Int, isAnchorStream: Boolean): Boolean {
        zegoLogD("startPlayStream streamId:$streamId;streamType:$streamType;streamTrack:$streamTrack;streamMode:$streamMode;videoContainer:$videoContainer;isAnchorStream:$isAnchorStream")
        if (streamId == curPreviewedStreamId) {
            zegoLogD("startPlayStream set curPreviewedStreamId = null")
            this.curPreviewedStreamId = null
        }
        val r = zegoPlayingApi.startPlayStream(streamId, videoContainer,streamType,streamTrack, streamMode,isAnchorStream)
        zegoLogD("startPlayStream streamId:$streamId;result:$r")
        return r
    }

    /**
     * 通过 URL 播放拉流
     */
    fun startPlayStreamUrl(streamId: String, playUrl: String?, videoContainer: LiveVideoContainer?, streamType: Int, streamTrack: Int, streamMode: Int, isAnchorStream: Boolean) {
        // A null or empty URL returns silently, with only the log line and no call to the playing
        // API.
        zegoLogD("startPlayStreamUrl streamId:$streamId;playUrl:$playUrl;videoContainer:$videoContainer;streamType:$streamType;streamTrack:$streamTrack;streamMode:$streamMode;isAnchorStream:$isAnchorStream")
        if (playUrl.isNullOrEmpty()) return
        zegoPlayingApi.startPlayStreamUrl(streamId, playUrl, videoContainer, streamType, streamTrack, streamMode, isAnchorStream)
    }

    /**
     * 开始预览
     */
    override fun startPreview(liveVideoContainer: LiveVideoContainer, viewMode: Int): Boolean {
        // The render view is attached before the view mode is set and preview starts.
        zegoLiveRoom.setPreviewView(liveVideoContainer.renderView)
        zegoLiveRoom.setPreviewViewMode(viewMode)
        val result = zegoLiveRoom.startPreview()
        zegoLogD("startPreview result:$result;videoContainer:$liveVideoContainer;viewMode:$viewMode")
        return result
    }

    /**
     * The same preview id returns true without replaying. A stream already played as a regular
     * stream returns false. Otherwise the old preview stops and the new id plays with track 1.
     */
    fun startPreviewStream(streamId: String, videoContainer: LiveVideoContainer?, streamType: Int, streamMode: Int, isAnchorStream: Boolean): Boolean {
        if (streamId == curPreviewedStreamId) return true
        if (zegoPlayingApi.playedZegoStreamInfo(streamId) != null) {
            return false
        }
        if (!curPreviewedStreamId.isNullOrEmpty()) {
            if (streamId != curPreviewedStreamId) {
                stopPreviewStream()
            }
        }
        zegoLogD("startPreviewStream streamId:$streamId;curPreviewedStreamId:$curPreviewedStreamId;streamType:$streamType;streamMode:$streamMode;videoContainer:$videoContainer;isAnchorStream:$isAnchorStream")
        startPlayStream(streamId, videoContainer, streamType, 1, streamMode,isAnchorStream)
        // This assignment must follow startPlayStream, which clears curPreviewedStreamId whenever
        // it equals the id being played. true is returned whatever startPlayStream reported.
        curPreviewedStreamId = streamId
        return true
    }

    override fun startPublishing(streamId: String): Boolean {
        zegoLogD("startPublishing streamId:$streamId")
        // The base class is updated before publishing starts. stopPublishing reverses this order.
        super.startPublishing(streamId)
        return zegoPublishingApi.startPublishing(streamId, "startPublishing")
    }

    override fun startPublishingWithOBS(streamId: String): Boolean {
        zegoLogD("startPublishingWithOBS streamId:$streamId")
        super.startPublishingWithOBS(streamId)
        // Same as startPublishing, but with an extra argument of 1 and its own log tag.
        return zegoPublishingApi.startPublishing(streamId, "startPublishingWithOBS",1)
    }

    /**
     * Both when mappings are exhaustive over the app enums, and the main channel is always used.
     * stopRecord stops that same channel.
     */
    override fun startRecord(recordType: LiveMediaRecordType, storagePath: String?, enableStatusCallback: Boolean, interval: Int, recordFormat: LiveMediaRecordFormat): Boolean {
        val index = ZegoMediaRecordChannelIndex.MAIN
        val zRecordType = when (recordType) {
            LiveMediaRecordType.AUDIO -> ZegoMediaRecordType.AUDIO
            LiveMediaRecordType.VIDEO -> ZegoMediaRecordType.VIDEO
            LiveMediaRecordType.BOTH -> ZegoMediaRecordType.BOTH
        }
        val zFormat = when (recordFormat) {
            LiveMediaRecordFormat.FLV -> ZegoMediaRecordFormat.FLV
            LiveMediaRecordFormat.MP4 -> ZegoMediaRecordFormat.MP4
            LiveMediaRecordFormat.AAC -> ZegoMediaRecordFormat.AAC
        }
        val result = zegoMediaRecorder.startRecord(index, zRecordType, storagePath, enableStatusCallback, interval, zFormat)
        zegoLogD("startRecord recordType:$recordType;storagePath:$storagePath;enableStatusCallback:$enableStatusCallback;interval:$interval;recordFormat:$recordFormat result:$result")
        return result
    }

    override fun stopPlayStream(streamId: String): Boolean {
        zegoLogD("stopPlayStream streamId:$streamId")
        // The voice, first-frame and quality caches for the stream are cleared before the SDK
        // call. They are cleared even if stopping fails.
        removeStreamVoiceInfo(streamId)
        removeFirstFrameStatus(streamId)
        cachedPlayStreamQualities.remove(streamId)
        return zegoPlayingApi.stopPlayingStream(streamId)
    }

    /**
     * 停止预览
     */
    override fun stopPreview(): Boolean {
        // The view is detached before stopping, so the SDK drops the reference even if stopPreview
        // fails.
        zegoLiveRoom.setPreviewView(null)
        val result = zegoLiveRoom.stopPreview()
        zegoLogD("停止推流预览:$result")
        return result
    }

    fun stopPreviewStream() {
        // Does nothing when no preview is recorded. The marker is cleared after stopping, whatever
        // stopPlayStream returned.
        curPreviewedStreamId?.let {
            zegoLogD("stopPreviewStream streamId:$it")
            stopPlayStream(it)
            curPreviewedStreamId = null
        }
    }

    override fun stopPublishing() {
        zegoLogD("stopPublishing")
        // The SDK publisher stops before the base class state is updated.
        zegoPublishingApi.stopPublishing()
        super.stopPublishing()
    }

    override fun stopRecord(): Boolean {
        // Stops the main channel, the only one startRecord uses.
        val result = zegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN)
        zegoLogD("stopRecord result:$result")
        return result
    }

    override fun switchCamera(frontCam: Boolean): Boolean {
        // true selects the front camera. The SDK result is returned.
        val result = zegoLiveRoom.setFrontCam(frontCam)
        zegoLogD("switchCamera frontCam:$frontCam result:$result")
        return result
    }

    fun switchFlash(flashOpen: Boolean): Boolean {
        zegoLogD("switchFlash flashOpen:$flashOpen")
        return zegoLiveRoom.enableTorch(flashOpen)
    }

    fun switchRoom(roomId: String, roomRole: Int, callback: RoomStreamInfoCallback?) {
        zegoLogD("switchRoom roomId:$roomId;roomRole:$roomRole;callback:$callback")
        // Like loginRoom, room state is recorded before the switch is delegated.
        curRoomId = roomId
        curRoomRole = roomRole
        zegoLogRoomApi.switchRoom(roomId, roomRole, callback)
    }

    fun switchVideoMirror(enableMirror: Boolean) {
        zegoLogD("switchVideoMirror enableMirror:$enableMirror")
        // true sends mode 1 and false sends mode 2, both on channel 0. initAvService starts with
        // mirroring on.
        zegoLiveRoom.setVideoMirrorMode(if (enableMirror) 1 else 2, 0)
    }

    /**
     * 更新播放视图
     */
    fun updatePlayView(streamId: String, newVideoContainer: LiveVideoContainer?) {
        zegoLogD("updatePlayView streamId:$streamId;newVideoContainer:$newVideoContainer")
        zegoPlayingApi.updatePlayView(streamId, newVideoContainer)
    }

    fun updateStreamExtraInfo(extra: String): Boolean {
        // The SDK result is returned unchanged after logging.
        val r = zegoLiveRoom.updateStreamExtraInfo(extra)
        zegoLogD("updateStreamExtraInfo extra:$extra;result:$r")
        return r
    }
}
