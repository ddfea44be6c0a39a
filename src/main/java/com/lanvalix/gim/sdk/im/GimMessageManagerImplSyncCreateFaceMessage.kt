package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.runBlocking

/**
 * 创建表情消息。
 * @param faceInfo 消息实体对象，参考[FaceInfo]
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param abstract 可选，消息摘要。
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateFaceMessage(
    faceInfo: FaceInfo,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String? = null,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // Holds the caller's thread until the suspend call returns. Any exception from creation
    // reaches the caller unchanged.
    return runBlocking {
        // Named arguments keep abstract and transExtData from swapping, since both are nullable
        // and optional.
        GimMessageManagerImpl.createFaceMessage(
            faceInfo,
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
