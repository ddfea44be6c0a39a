/*
 * Parses the bytes as SeqResponse once, keeping the converted head and msgSeq. getSource passes
 * head to orDefault.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.SeqResponse
import app.provider.DataSource

class SequencedHeadResponse(data: ByteArray) : DataSource {

    // Raw parsed head; null when parsing failed
    var head: ErrorInfo? = null
        private set
    /**
     * Set only together with head, so it stays 0 when parsing fails.
     */
    var sequence: Long = 0
        private set

    init {
        val parsed = runCatching { SeqResponse.parseFrom(data) }.getOrNull()
        parsed?.let {
            head = it.rspHead.toErrorInfo()
            sequence = it.msgSeq
        }
    }

    override fun getSource(): ErrorInfo = head.orDefault()
}
