/*
 * Holds one CDN download result as a serializable record that can be printed, encoded to JSON and
 * compared by value. Success is stored as an int, and the creation time defaults to the moment the
 * item is built.
 */
package app.cdn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * CDN下载监控上报数据
 * */
@Serializable
@SerialName("libx.apm.insight.cdn.CdnReportItem")
class CdnReportItem(
    private var url: String, //下载链接
    private var fileSize: Long, //文件大小
    private var duration: Long, //下载时长
    private var success: Int, //是否成功(int32)
    private var msg: String?,  //失败原因
    @SerialName("rrd")
    private var receivedResponseDelta: Long,
    @SerialName("ct")
    private var createTime: Long = System.currentTimeMillis()
) {

    override fun toString(): String {
        return "CdnReportItem(url=$url, fileSize=$fileSize, duration=$duration, success=$success, msg=$msg, rrd=$receivedResponseDelta, ct=$createTime)"
    }

    fun toJson(): String {
        // Encodes with the default Json configuration through the generated serializer, so
        // receivedResponseDelta and createTime appear under the keys rrd and ct.
        return Json.encodeToString(serializer(), this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdnReportItem) return false
        if (url != other.url) return false
        if (fileSize != other.fileSize) return false
        if (duration != other.duration) return false
        if (success != other.success) return false
        if (msg != other.msg) return false
        if (receivedResponseDelta != other.receivedResponseDelta) return false
        // createTime is compared too, so two items with the same download data built one
        // millisecond apart are not equal.
        if (createTime != other.createTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + duration.hashCode()
        // success is already an Int, so it is mixed in directly rather than through hashCode().
        result = 31 * result + success
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + receivedResponseDelta.hashCode()
        result = 31 * result + createTime.hashCode()
        return result
    }

}
