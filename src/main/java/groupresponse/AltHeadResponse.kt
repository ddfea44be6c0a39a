/*
 * Parses the bytes as RspHeadWrapperD once at construction and keeps the converted head. If
 * parsing throws, head stays null, and getSource passes that null to orDefault.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.RspHeadWrapperD
import app.provider.DataSource

class AltHeadResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null

    init {
        val parsed = runCatching { RspHeadWrapperD.parseFrom(data) }.getOrNull()
        parsed?.let { head = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
