/*
 * Reads the bytes as RspHeadWrapperA, imported here under another name, and keeps its converted
 * head. On a parse exception head stays null, and getSource hands that null to orDefault.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.RspHeadWrapperA as EmptyResponseMessage
import app.provider.DataSource

class EmptyHeadResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null

    init {
        val parsed = runCatching { EmptyResponseMessage.parseFrom(data) }.getOrNull()
        parsed?.let { head = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
