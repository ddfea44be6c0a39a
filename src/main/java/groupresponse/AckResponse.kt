/*
 * Decodes a HeadOnlyRsp payload and keeps only its response head as an ErrorInfo; if parsing
 * throws, result stays null and getSource returns the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.HeadOnlyRsp
import app.provider.DataSource

class AckResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    init {
        val resp = runCatching {
            HeadOnlyRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
