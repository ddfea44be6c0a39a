/*
 * Decodes a ChatInfoResponse in the constructor into its head ErrorInfo plus one ChatInfo per
 * entry. Each ChatInfo takes the entry's sender uid, unread count, latest seq, abstract and latest
 * time. Undecodable bytes leave the list empty and getSource on the default ErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.ChatInfoResponse
import app.provider.DataSource
import com.lanvalix.gim.sdk.storage.ChatInfo

class ChatInfoResponseParser(private val data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    private val chatInfos = mutableListOf<ChatInfo>()

    init {
        kotlin.runCatching { ChatInfoResponse.parseFrom(data) }.getOrNull()?.let { parseChatInfos(it) }
    }

    private fun parseChatInfos(info: ChatInfoResponse) {
        errorInfo = info.rspHead.toErrorInfo()
        // Entries are kept whatever result code the head carries.
        info.chatInfoList?.takeIf { it.isNotEmpty() }?.let { it ->
            it.forEach { chatInfo ->
                chatInfos += ChatInfo(chatInfo.fromUid, chatInfo.unread, chatInfo.latestSeq, chatInfo.abstract, chatInfo.latestTime)
            }
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getChatInfos(): List<ChatInfo> = chatInfos
}
