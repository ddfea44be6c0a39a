package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.CustomMessageData
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.runBlocking

/**
 * 创建自定义消息
 * @param customMessageData 消息实体对象，参考[CustomMessageData]
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateCustomMessage(
    customMessageData: CustomMessageData,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // Blocks the calling thread until creation finishes and rethrows its exceptions. Avoid the
    // main thread and coroutine bodies.
    return runBlocking {
        // Custom messages take no abstract. Optional values are passed by name, so their order is
        // free.
        GimMessageManagerImpl.createCustomMessage(
            customMessageData,
            targetSessionId,
            uid,
            talkType,
            transExtData = transExtData,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }
}
