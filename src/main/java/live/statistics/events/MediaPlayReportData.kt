/*
 * Holds one playback quality sample for a stream, covering video size, frame rates, CPU, memory,
 * break and loss rates, round trip and audio delay, and turns it into JSON text.
 */
package live.statistics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

@kotlinx.serialization.Serializable
@SerialName("libx.apm.insight.media.data.MediaPlayReportData")
class MediaPlayReportData(
    val businessType: String,
    val streamId: String,
    val videoWidth: Int,
    val videoHeight: Int,
    val fps: Double,
    val audioFps: Double,
    val cpu: Double,
    val videoBreakRate: Double,
    val audioBreakRate: Double,
    val pktLostRate: Int,
    val memory: Double,
    val liveQuality: Int,
    val rtt: Int,
    val audioDelay: Int,
    val isHardwareVdec: Boolean,
    val videoCodecId: Int
) {
    /**
     * Uses the same default Json encoding as the login report, so every property appears under its
     * own name.
     */
    fun toJson() = Json.encodeToJsonElement(this).toString()
}
