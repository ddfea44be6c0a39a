package livequality

/**
 * One quality sample of a published stream, as the live SDK reports it.
 */
data class PublishStreamQuality(
    val vcapFps: Double,
    val vencFps: Double,
    val venetFps: Double,
    val vkbs: Double,
    val acapFps: Double,
    val anetFps: Double,
    val akbps: Double,
    val rtt: Int,
    val pktLostRate: Int,
    val quality: Int,
    val isHardwareVenc: Boolean,
    val videoCodecId: Int,
    val width: Int,
    val height: Int,
    val totalBytes: Double,
    val audioBytes: Double,
    val videoBytes: Double,
    val cpuAppUsage: Double,
    val cpuTotalUsage: Double,
    val memoryAppUsage: Double,
    val memoryTotalUsage: Double,
    val memoryAppUsed: Double,
)
