/*
 * Decodes a HeadAckResponse and keeps only its head. getSource reports that head as ErrorInfo, or
 * the default ErrorInfo when decoding threw.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.HeadAckResponse
import app.provider.DataSource

class SimpleResponseParser(data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null

    init {
        kotlin.runCatching { HeadAckResponse.parseFrom(data) }.getOrNull()?.let {
            errorInfo = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()
}
