package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.runBlocking

/**
 * 创建消息。
 * @param text 消息内容。
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param abstract 可选，消息摘要。
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateTextMessage(
    text: String,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String? = null,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // The thread stays blocked until creation, any local save and the conversation update have all
    // completed. Exceptions propagate to the caller.
    return runBlocking {
        // The text goes first by position, and the options follow by name.
        GimMessageManagerImpl.createTextMessage(
            text,
            targetSessionId,
            uid,
            talkType,
            abstract = abstract.orEmpty(),
            transExtData = transExtData,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }
}
