/*
 * Decodes a HeadRsp payload and keeps only its response head as an ErrorInfo; a payload that
 * throws while parsing leaves result null, so getSource returns orDefault().
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.HeadRsp
import app.provider.DataSource

class HeadOnlyResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    init {
        val resp = runCatching {
            HeadRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
