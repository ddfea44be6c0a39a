/*
 * Decodes the payload with RspHeadWrapperA, imported here as KickRsp, and keeps only its response
 * head as ErrorInfo; on a parse exception result stays null and getSource returns orDefault().
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.RspHeadWrapperA as KickRsp
import app.provider.DataSource

class KickAckResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    init {
        val resp = runCatching {
            KickRsp.parseFrom(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
