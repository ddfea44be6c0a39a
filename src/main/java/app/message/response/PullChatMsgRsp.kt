/*
 * Decodes a chat message pull response into a response head, a global hasMoreData flag, one
 * PullMsg per session and one matching Chat per session. init parses the bytes once and walks
 * pullMsgList in order, so pullMsgs and chats have the same length and index i in both refers to
 * the same session. parsePullMsg converts each message and copies the cached abstract onto the
 * message whose chatSeq equals the cache's lastSeq. A failed parse leaves both lists empty and
 * hasMoreData false.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.MessageSyncResponse
import app.group.PullMessagesRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.storage.Message
import gim.cache.CacheHub
import gim.convert.toMessage
import im.storage.entity.PullMsg

/**
 * 会话消息拉取响应
 */
class PullChatMsgRsp(private val data: ByteArray): DataSource {
    override fun getSource(): ErrorInfo = respHead.orDefault()
    // 有更多数据（分页标识）
    var hasMoreData = false
        private set
    // 响应头
    private var respHead: ErrorInfo? = null
    // 拉取的消息列表（按会话分组）
    val pullMsgs = mutableListOf<PullMsg>()
    // 会话列表
    val chats = mutableListOf<Chat>()

    init {
        // 解析Protobuf响应
        val rawData = data.runCatching { PullMessagesRsp.parseFrom(this) }.getOrNull()

        if (rawData != null) {
            respHead = rawData.rspHead.toErrorInfo()
            // Only the exact value 1 sets the flag; 0, 2 or any other value leaves it false.
            hasMoreData = rawData.`continue` == 1 // 1表示有更多数据
            // 遍历所有会话的消息
            rawData.pullMsgList.forEach { pb ->
                val pullMsg = parsePullMsg(pb)
                // Chat.localSeq takes currentPullMaxSeq, which parsePullMsg fills from
                // returnMsgSeq; for example, returnMsgSeq 42 gives localSeq 42.
                pullMsgs.add(pullMsg)
                // 构建会话维度的最新seq
                chats.add(Chat(
                    sessionId = pullMsg.sessionId,
                    localSeq = pullMsg.currentPullMaxSeq,
                ))
            }
        }
    }

    override fun toString(): String {
        return "S2CPullChatMsgRsp(respHead=$respHead, pullMsgs=$pullMsgs, chats=$chats, hasMoreData=$hasMoreData)"
    }

    /**
     * 解析单条会话-消息列表
     * @param pbPullMsg Protobuf会话消息对象
     * @return PullMsg实例
     */
    private fun parsePullMsg(pbPullMsg: MessageSyncResponse): PullMsg {
        val peerID = pbPullMsg.fromUid
        val next = pbPullMsg.maxSeq
        val more = pbPullMsg.`continue`
        val unreadCount = pbPullMsg.returnMsgSeq
        val msgs = mutableListOf<Message>()

        // This uses getChatInfo rather than the roaming lookup, and this parser does not set
        // sessionID on the messages.
        val roamInfo = CacheHub.chatInfoStorage().getChatInfo(pbPullMsg.fromUid)
        // 遍历消息列表
        pbPullMsg.msgList.forEach { pbMsg ->
            // 转换为业务Message对象
            val msg = pbMsg.toMessage()
            // 填充会话最新消息摘要
            if (roamInfo != null && roamInfo.lastSeq == pbMsg.chatSeq) {
                // Example: with a cached lastSeq of 57, only the message with chatSeq 57 gets the
                // cached abstract. A null cache entry leaves every message as toMessage built it.
                msg.msgAbstract = roamInfo.msgAbstract
            }
            msgs.add(msg)
        }

        return PullMsg(
            sessionId = peerID,
            nextPullSeq = next,
            hasMoreData = more,
            currentPullMaxSeq = unreadCount,
            messages = msgs
        )
    }
}
