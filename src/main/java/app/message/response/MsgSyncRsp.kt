/*
 * Decodes a ChatMessage payload into sync cursor fields whose setters are private, so they are
 * only filled during construction. If parsing fails, every field keeps its default: zero seqs,
 * empty strings, and a null payload and head.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.ChatMessage
import app.provider.DataSource

/**
 * 消息同步响应包装类
 * 功能：封装 Protobuf 解析后的消息同步数据
 */
class MsgSyncRsp(data: ByteArray): DataSource {
    override fun getSource(): ErrorInfo = respHead.orDefault()
    // 消息同步会话
    private var sessionId: String = ""
    // 消息最小序列号
    var minSeq: Long = 0
        private set
    // 消息最大序列号
    var maxSeq: Long = 0
        private set
    // 分页标识
    var pageToken = ""
        private set
    // 消息扩展数据
    var payload: ByteArray? = null
        private set

    private var respHead: ErrorInfo? = null

    init {
        // 尝试解析Protobuf数据
        val result = data.runCatching { ChatMessage.parseFrom(this) }
        val proto = result.getOrNull()
        // Field mapping: minSeq from msgSeq, maxSeq from msgTime, sessionId from fromUid,
        // pageToken from toUid.
        if (proto != null) {
            respHead = proto.rspHead.toErrorInfo()
            minSeq = proto.msgSeq
            maxSeq = proto.msgTime
            sessionId = proto.fromUid
            pageToken = proto.toUid
            payload = proto.transExt.toByteArray()
        }
    }

    /**
     * Unlike getSource, this returns the raw head, which is null when parsing failed.
     */
    fun getHead(): ErrorInfo? = respHead
}
