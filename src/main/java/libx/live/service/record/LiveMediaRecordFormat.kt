package libx.live.service.record

/**
 * 录制文件格式
 */
enum class LiveMediaRecordFormat {
    /** FLV 格式 */
    FLV,

    /** MP4 格式 */
    MP4,

    /** AAC 格式，仅支持音频录制 */
    AAC
}
