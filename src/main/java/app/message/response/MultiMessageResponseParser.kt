/*
 * Decodes a MessageListRsp and keeps its head as ErrorInfo. Each entry is serialized back to bytes
 * and wrapped in a MsgSyncRsp. messages is a public mutable list, and it stays empty when decoding
 * fails.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.MessageListRsp
import app.provider.DataSource

class MultiMessageResponseParser(data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    val messages = mutableListOf<MsgSyncRsp>()

    init {
        kotlin.runCatching { MessageListRsp.parseFrom(data) }.getOrNull()?.let {
            errorInfo = it.rspHead.toErrorInfo()
            messages += it.msgRspsList.map { msg -> MsgSyncRsp(msg.toByteArray()) }
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()

}
