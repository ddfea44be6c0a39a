/*
 * Decodes a ReadReceipt in the constructor into its head ErrorInfo, the from and to uids, the read
 * seq and the received-unread seq. On a failed decode both uids stay null, both seqs stay 0 and
 * getSource returns the default ErrorInfo. A seq of 0 therefore looks the same whether decoding
 * failed or the receipt really carried zero.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.ReadReceipt
import app.provider.DataSource

class ResponseParser(private val data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    private var toUid: String? = null
    private var fromUid : String? = null
    private var readSeq: Long = 0
    private var receivedUnreadSeq: Long = 0

    init {
        val response = kotlin.runCatching { ReadReceipt.parseFrom(data) }.getOrNull()
        response?.let {
                errorInfo = it.rspHead.toErrorInfo()
                fromUid = it.fromUid
                toUid = it.toUid
                readSeq = it.readSeq
                receivedUnreadSeq = it.receivedUnreadSeq
        }
    }


    override fun getSource(): ErrorInfo {
        return errorInfo.orDefaultErrorInfo()
    }

    fun getFromUid(): String? {
        return fromUid
    }

    fun getReadSeq(): Long = readSeq

    fun getToUid(): String? = toUid

    fun getReceivedUnreadSeq() = receivedUnreadSeq
}
