/*
 * Declares the live audio/video operations a service must provide: environment setup, room login
 * and logout, camera preview, publishing, stream playback, device and audio-processing switches,
 * and media recording. BaseLiveAvService implements the environment setup, release and publishing
 * calls on top of LiveHub and leaves the rest to subclasses.
 */
package libx.live.service

import libx.live.service.config.LiveVideoQuality
import libx.live.service.record.LiveMediaRecordFormat
import libx.live.service.record.LiveMediaRecordType
import libx.live.service.widget.LiveVideoContainer
import livestream.RoomStreamInfoCallback

interface LiveAvService {
    /**
     * Only envType must be given. The other arguments fall back to 100 volume, 128000 bit/s audio,
     * no H.265, HD quality, an empty description and a 5000 ms report interval.
     */
    fun initAvEnvConfig(
        envType: Int,                                                                   // Env
        captureVolume: Int = 100,                                                       // 推流采集音量
        audioBitRate: Int = 128000,                                                     // 音频比特率，默认128kbps
        useH265Codec: Boolean = false,                                                  // 视频编码是否使用 H.265 协议，默认为 false
        liveVideoQuality: LiveVideoQuality = LiveVideoQuality.HD,        // 推流媒体视频配置
        bizEnvDesc: String = "",                                                        // 业务字段
        avApmReportInterval: Long = 5000L,                                              // avApmLog上报间隔，(默认, 5s)
    )

    fun initAvService()

    /**
     * 切换token
     */
    fun setToken(token: String ,roomID:String)
    /**
     * The callback is nullable, so a caller may log in without receiving stream info.
     */
    fun loginRoom(roomId: String, roomRole: Int, callback: RoomStreamInfoCallback?)

    fun setupRoomAnchorUid(anchorUid: Long)

    /**
     * Logout takes the same role value that was passed to loginRoom.
     */
    fun logoutRoom(roomRole: Int)

    /**
     * 释放SDK资源
     */
    fun release()

    /**
     * 开始预览
     *
     * @param liveVideoContainer 预览的容器
     * @param viewMode 设置预览视图的模式，默认值：1
     * @return true 方法执行成功，false 方法执行失败
     */
    fun startPreview(
        liveVideoContainer: LiveVideoContainer,
        viewMode: Int = 1,
    ): Boolean

    fun stopPreview(): Boolean

    /**
     * 开始推流
     */
    fun startPublishing(streamId: String): Boolean
    /**
     * It has the same signature as startPublishing. In BaseLiveAvService both calls set the
     * publishing flag.
     */
    fun startPublishingWithOBS(streamId: String): Boolean

    /**
     * 停止推流
     */
    fun stopPublishing()

    /**
     * Each of these switches reports its outcome as a Boolean.
     */
    fun enableCamera(enableCamera: Boolean): Boolean
    fun enableMic(enableMic: Boolean): Boolean
    fun enableMicDevice(enable: Boolean): Boolean
    fun switchCamera(frontCam: Boolean): Boolean
    fun setBuiltInSpeakerOn(on: Boolean): Boolean

    /**
     * 开启语音活动检测
     */
    fun enableVAD(enable: Boolean)

    fun enableDTX(enable: Boolean)
    fun enableNoiseSuppress(enable: Boolean)

    /**
     * A null container is allowed. Without further arguments, type, track and mode are 0 and the
     * stream is not treated as the anchor's.
     */
    fun startPlayStream(
        streamId: String,
        videoContainer: LiveVideoContainer?,
        streamType: Int = 0,
        streamTrack: Int = 0,
        streamMode: Int = 0,
        isAnchorStream: Boolean = false,
    ): Boolean

    fun stopPlayStream(streamId: String): Boolean
    /**
     * The streamId may be left null.
     */
    fun setStreamPlayVolume(volume: Int, streamId: String? = null): Boolean
    /**
     * Every argument after streamId defaults to null, including a nullable isAnchorStream, unlike
     * in startPlayStream.
     */
    fun replayStream(
        streamId: String,
        videoContainer: LiveVideoContainer? = null,
        streamType: Int?=null,
        streamMode: Int? =null,
        isAnchorStream: Boolean?=null
    )

    /**
     * The storage path may be null, and the interval comes with the status-callback flag.
     */
    fun startRecord(
        recordType: LiveMediaRecordType,
        storagePath: String?,
        enableStatusCallback: Boolean,
        interval: Int,
        recordFormat: LiveMediaRecordFormat,
    ): Boolean

    fun stopRecord(): Boolean
}
