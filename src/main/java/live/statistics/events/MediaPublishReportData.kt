/*
 * Holds one publish-side media sample for a stream, covering frame size, frame rates, CPU, memory,
 * loss, RTT and encoder details, and turns it into a JSON string. Only the stream id is exposed
 * directly.
 */
package live.statistics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
@SerialName("libx.apm.insight.media.data.MediaPublishReportData")
data class MediaPublishReportData(
    private val businessType: String,
    private val streamId: String,
    private val videoWidth: Int,
    private val videoHeight: Int,
    private val fps: Double,
    private val audioCapFps: Double,
    private val audioSendFps: Double,
    private val cpu: Double,
    private val pktLostRate: Int,
    private val memory: Double,
    private val liveQuality: Int,
    private val rtt: Int,
    private val isHardwareVenc: Boolean,
    private val videoCodecId: Int,
) {

    fun getStreamId(): String {
        return streamId
    }

    fun toJson(): String {
        // Uses the default Json settings, so each constructor property is written as a key under
        // its own name, private ones included.
        return Json.encodeToJsonElement(this).toString()
    }
}
