/*
 * Decodes a MessageMetaResponse. firstTime takes the response's msgSeq and lastTime its msgTime,
 * and both are read-only from outside. On a failed decode both stay 0 and getSource returns the
 * default ErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.MessageMetaResponse
import app.provider.DataSource

class TimestampResponseParser(data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    var firstTime: Long = 0
        private set
    var lastTime: Long = 0
        private set

    init {
        kotlin.runCatching { MessageMetaResponse.parseFrom(data) }.getOrNull()?.let {
            errorInfo = it.rspHead.toErrorInfo()
            firstTime = it.msgSeq
            lastTime = it.msgTime
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()
}
