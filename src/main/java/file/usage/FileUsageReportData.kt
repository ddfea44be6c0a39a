/*
 * Holds one batch of file usage items and encodes it to a JSON string, with the item list written
 * under the key "data".
 */
package file.usage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
@SerialName("libx.apm.insight.file.FileUsageReportData")
class FileUsageReportData(@SerialName("data") private val caches: List<FileUsageReportItem>) {

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    override fun toString(): String {
        return "FileUsageReportData(caches=$caches )"
    }

}
