package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType

/**
 * 消息监听接口
 *
 */
abstract class MessageListener {
    /**
     * 接收到新消息
     * @param messages 消息列表
     */
    open fun onMessagesReceived(messages: List<GimMessage>) {
    }

    /**
     * 已读序列号更新
     * @param convId
     * @param readSeq
     * @param receivedUnreadSeq
     */
    open fun onReadSeqChanged(convId: String, readSeq: Long, receivedUnreadSeq: Long) {
    }

    /**
     * 消息被某用户已读
     * @param convId
     * @param userId
     * @param chatSeq
     * @param talkType
     */
    open fun onUserRead(convId: String, userId: String, chatSeq: Long, talkType: TalkType) {
    }
}
