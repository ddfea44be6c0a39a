/*
 * Parses the bytes as HeadResponse during construction and stores the converted head. Any parse
 * exception is swallowed, which leaves head null for getSource's orDefault call.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.HeadResponse
import app.provider.DataSource

class BasicHeadResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null

    init {
        val parsed = runCatching { HeadResponse.parseFrom(data) }.getOrNull()
        parsed?.let { head = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
