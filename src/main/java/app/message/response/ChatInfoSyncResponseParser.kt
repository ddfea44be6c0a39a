/*
 * Decodes the same ChatInfoResponse as ChatInfoResponseParser, and also copies each entry's ramble
 * seq and ramble time. When the head reports success it keeps contactTransfer. If C2CRoamManager
 * reports roaming enabled, it also passes contactTransfer to that manager, so building this parser
 * changes roaming state. A failed decode leaves the list empty, contactTransfer null and getSource
 * on the default ErrorInfo.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.hasSucceeded
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.ChatInfoResponse
import app.provider.DataSource
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.message.C2CRoamManager
import com.lanvalix.gim.sdk.storage.ChatInfo

/**
 * 会话信息，包含了漫游同步的信息
 */
class ChatInfoSyncResponseParser(private val data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null
    private val chatInfos = mutableListOf<ChatInfo>()
    private var contactTransfer: ByteString? = null

    init {
        kotlin.runCatching { ChatInfoResponse.parseFrom(data) }.getOrNull()?.let { parseChatInfos(it) }
    }

    private fun parseChatInfos(info: ChatInfoResponse) {
        errorInfo = info.rspHead.toErrorInfo()
        // Entries are collected even when the head reports an error; only the contact transfer
        // depends on success.
        info.chatInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { chatInfo ->
                val lastChatInfo = ChatInfo(
                    chatInfo.fromUid,
                    chatInfo.unread,
                    chatInfo.latestSeq,
                    chatInfo.abstract,
                    chatInfo.latestTime
                )
                // The ramble fields are assigned after construction, on top of the five values
                // ChatInfoResponseParser also copies.
                lastChatInfo.latestRambleSeq = chatInfo.latestRambleSeq
                lastChatInfo.latestRambleTime = chatInfo.latestRambleTime
                chatInfos.add(lastChatInfo)
            }
        }
        // Gating on success keeps a failed response from touching the roaming manager.
        if (errorInfo.hasSucceeded()) {
            contactTransfer = info.contactTransfer
            //C2C roaming: hand the contact transfer over when roaming is enabled
            val c2CRoamManager = C2CRoamManager
            if (c2CRoamManager.isC2CRoamEnabled()) {
                c2CRoamManager.setContactTransfer(info.contactTransfer)
            }
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()

    fun getChatInfos(): List<ChatInfo> = chatInfos
}
