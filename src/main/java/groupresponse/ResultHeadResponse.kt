/*
 * Reads the bytes as RspHeadWrapperB, aliased on import, and keeps its converted head. A thrown
 * parse error leaves head null, and getSource passes that null to orDefault.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.RspHeadWrapperB as ResultResponseMessage
import app.provider.DataSource

class ResultHeadResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null

    init {
        val parsed = runCatching { ResultResponseMessage.parseFrom(data) }.getOrNull()
        parsed?.let { head = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
