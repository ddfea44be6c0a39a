package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LocationInfo
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.runBlocking

/**
 * 创建位置信息消息
 * @param locationInfo 消息实体对象，参考[LocationInfo]
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param abstract 可选，消息摘要。
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateLocationMessage(
    locationInfo: LocationInfo,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String? = null,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // Synchronous wrapper: the thread waits for the suspend create to complete. Failures surface
    // here as thrown exceptions, not as a returned value.
    return runBlocking {
        // Passing the trailing options by name keeps the two Booleans from being mixed up.
        GimMessageManagerImpl.createLocationMessage(
            locationInfo,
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
