/*
 * Records the outcome of one HTTP request as a serializable value. The companion factories set
 * success to 1 or 0, so callers pass only the url, code, message and duration.
 */
package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name used in serialized output, independent of the Kotlin package
 * name.
 */
@Serializable
@SerialName("libx.apm.prirerex.core.data.HttpData")
data class HttpData(
    val url: String,
    val success: Int,
    val code: Int,
    val msg: String,
    val duration: Long = 0
) {

    companion object {

        fun createFailure(
            url: String,
            code: Int,
            msg: String,
            duration: Long
        ): HttpData {
            return HttpData(url, 0, code, msg , duration)
        }

        fun createSuccess(
            url: String,
            code: Int,
            msg: String,
            duration: Long
        ): HttpData {
            return HttpData(url, 1, code, msg, duration)
        }
    }
}
