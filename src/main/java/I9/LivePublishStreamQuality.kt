package I9

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the serialized type name, so moving or renaming the class keeps it stable.
 * Every field has a zero or false default, so input missing a key still decodes.
 */
@Serializable
@SerialName("libx.live.service.entity.LivePublishStreamQuality")
data class LivePublishStreamQuality(
    val vcapFps: Double = 0.0, //视频采集帧率
    val vencFps: Double = 0.0, //视频编码帧率
    val vnetFps: Double = 0.0, //视频发送帧率
    val vkbps: Double = 0.0, //视频上行码率
    val acapFps: Double = 0.0, //音频采集帧率
    val anetFps: Double = 0.0, //音频发送帧率
    val akbps: Double = 0.0, //音频上行码率
    val rtt: Int = 0, //网络延迟
    val pktLostRate: Int = 0, //丢包率
    val quality: Int = 0,
    val isHardwareVenc: Boolean = false, //是否启用硬编
    val videoCodecId: Int = 0, //视频编码参数
    val width: Int = 0, //视频宽度
    val height: Int = 0, //视频高度
    val totalBytes: Double = 0.0, //总流量
    val audioBytes: Double = 0.0, //音频流量
    val videoBytes: Double = 0.0, //视频流量
    val cpuAppUsage: Double = 0.0, //应用CPU占用率
    val cpuTotalUsage: Double = 0.0, //系统CPU占用率
    val memoryAppUsage: Double = 0.0, //应用内存占用率
    val memoryTotalUsage: Double = 0.0, //系统内存占用率
    val memoryAppUsed: Double = 0.0, //应用内存占用总量
)
