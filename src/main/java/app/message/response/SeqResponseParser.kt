/*
 * Decodes a TimestampResponse and exposes its timestamp field as seq, which is read-only from
 * outside. A failed decode leaves seq at 0 and errorInfo null, so getSource returns the default
 * ErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.TimestampResponse
import app.provider.DataSource

class SeqResponseParser(data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    var seq: Long = 0
        private set

    init {
        kotlin.runCatching { TimestampResponse.parseFrom(data) }.getOrNull()?.let {
            errorInfo = it.rspHead.toErrorInfo()
            seq = it.timestamp
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()
}
