/*
 * Decodes bytes as RspHeadResponse and exposes only its head, as ErrorInfo, through getSource. If
 * decoding throws, errorInfo stays null and getSource returns the default from orDefaultErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.RspHeadResponse
import app.provider.DataSource

class HeadOnlyResponseParser(private val data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null

    init {
        val response = kotlin.runCatching { RspHeadResponse.parseFrom(data) }.getOrNull()
        response?.let { errorInfo = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo {
        return errorInfo.orDefaultErrorInfo()
    }
}
