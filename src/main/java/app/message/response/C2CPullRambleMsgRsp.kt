/*
 * Decodes a single-chat roaming pull response from raw bytes into a response head and a list of
 * PullMsg entries, one per MessageSyncResponse in the payload. All the work happens in the
 * constructor. init parses the bytes and stores the head, then passes each per-peer entry to
 * parsePullMsg. parsePullMsg converts that entry's messages and consults the roaming chat-info
 * cache. If parsing throws, respHead stays null, pullMsgs stays empty, and getSource reports the
 * head through orDefault.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.MessageSyncResponse
import app.group.PullMsgResponse
import app.provider.DataSource
import com.lanvalix.gim.sdk.storage.Message
import gim.cache.CacheHub
import gim.convert.toMessage
import im.storage.entity.PullMsg

/**
 * 单聊漫游消息拉取响应
 */
class C2CPullRambleMsgRsp(private val data: ByteArray): DataSource {
    override fun getSource(): ErrorInfo = respHead.orDefault()
    // 响应头
    private var respHead: ErrorInfo? = null
    // 拉取的消息列表（按会话分组）
    val pullMsgs = mutableListOf<PullMsg>()

    init {
        // 解析Protobuf响应
        val rawData = data.runCatching { PullMsgResponse.parseFrom(this) }.getOrNull()

        // runCatching turns any parse exception into null, so a malformed payload yields an object
        // with no head and no messages instead of failing construction.
        if (rawData != null) {
            respHead = rawData.rspHead.toErrorInfo()
            // Entries are appended in payload order, so pullMsgs keeps the server's ordering of
            // peers.
            rawData.pullMsgList.forEach { pb ->
                val pullMsg = parsePullMsg(pb)
                pullMsgs.add(pullMsg)
            }
        }
    }

    override fun toString(): String {
        return "S2CPullC2CRambleMsgRsp(respHead=$respHead, pullMsgs=$pullMsgs)"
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
        // maxSeq is passed on as nextPullSeq and returnMsgSeq as currentPullMaxSeq.
        val unreadCount = pbPullMsg.returnMsgSeq
        val msgs = mutableListOf<Message>()

        // The lookup runs once per peer, before the loop, so every message of this peer is
        // compared against the same cached lastSeq.
        val roamInfo = CacheHub.chatInfoStorage().getRoamChatInfo(pbPullMsg.fromUid)
        // 遍历消息列表
        pbPullMsg.msgList.forEach { pbMsg ->
            // 转换为业务Message对象
            val msg = pbMsg.toMessage()
            // 设置会话ID
            msg.sessionID = pbPullMsg.fromUid
            // 填充会话最新消息摘要
            if (roamInfo != null && roamInfo.lastSeq == pbMsg.chatSeq) {
                // Only the message whose chatSeq equals the cached last seq gets the cached
                // abstract. Other messages keep whatever toMessage produced.
                msg.msgAbstract = roamInfo.msgAbstract
            }
            // Every message keeps its payload position, so msgs follows msgList order.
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
