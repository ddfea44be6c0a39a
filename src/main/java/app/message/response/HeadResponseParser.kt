/*
 * Head-only parser that decodes an AckRsp through parseFromBytes. A failed decode leaves errorInfo
 * null, so getSource returns the default ErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.AckRsp
import app.provider.DataSource

class HeadResponseParser(private val data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null

    init {
        kotlin.runCatching { AckRsp.parseFromBytes(data) }.getOrNull()?.let { errorInfo = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()
}
