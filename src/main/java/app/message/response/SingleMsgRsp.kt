/*
 * Decodes one message from a SingleMsgRspProto and attaches the abstract sent alongside it;
 * message stays null if the bytes cannot be parsed.
 */
package app.message.response

import app.group.SingleMsgRspProto
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.toMessage

/**
 * 单条消息拉取响应
 */
class SingleMsgRsp(data: ByteArray) {
    // 消息对象
    var message: Message? = null
        private set

    init {
        // 解析Protobuf响应
        val rawData = data.runCatching { SingleMsgRspProto.parseFrom(this) }.getOrNull()
        if (rawData != null) {
            val notify = rawData.msg
            // 转换为业务Message对象
            message = notify.toMessage()
            // This replaces any abstract toMessage produced with the response's own msgAbstract.
            message?.msgAbstract = rawData.msgAbstract
        }
    }
}
