package libx.live.service.record

/**
 * 录制模式
 */
enum class LiveMediaRecordType {
    /**
     * 录制音频流
     */
    AUDIO,

    /**
     * 录制视频流
     */
    VIDEO,

    /**
     * 录制音视频流
     */
    BOTH
}
