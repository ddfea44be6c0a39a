/*
 * Holds one media login report, with its room, role and error code, and turns it into JSON text.
 */
package live.statistics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
@SerialName("libx.apm.insight.media.data.MediaLoginReportData")
data class MediaLoginReportData(
    val businessType: String,
    val role: Int,
    val roomId: String,
    val errorCode: Int
) {
    /**
     * Encodes through the default Json instance and returns compact JSON keyed by property names.
     */
    fun toJson() = Json.encodeToJsonElement(this).toString()
}
