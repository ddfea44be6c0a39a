/*
 * Decodes the payload with RspHeadWrapperB, imported here as InviteRsp, and keeps only its
 * response head as ErrorInfo; on a parse exception result stays null and getSource returns
 * orDefault().
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.RspHeadWrapperB as InviteRsp
import app.provider.DataSource

class InviteAckResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    init {
        val resp = runCatching {
            InviteRsp.parseFrom(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
