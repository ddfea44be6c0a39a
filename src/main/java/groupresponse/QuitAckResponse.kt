/*
 * Decodes a BaseResponse payload and keeps only its response head as an ErrorInfo; if parsing
 * throws, result stays null and getSource returns the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.BaseResponse
import app.provider.DataSource

class QuitAckResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    init {
        val resp = runCatching {
            BaseResponse.parseFrom(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
