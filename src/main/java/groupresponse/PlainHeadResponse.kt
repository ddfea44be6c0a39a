/*
 * Parses the bytes as HeadReply at construction and stores its converted head. getSource returns
 * orDefault of that head, which is null when parsing threw.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.HeadReply
import app.provider.DataSource

class PlainHeadResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null

    init {
        val parsed = runCatching { HeadReply.parseFrom(data) }.getOrNull()
        parsed?.let { head = it.rspHead.toErrorInfo() }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
