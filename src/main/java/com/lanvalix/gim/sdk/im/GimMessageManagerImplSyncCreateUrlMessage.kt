package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.UrlInfo
import kotlinx.coroutines.runBlocking

/**
 * 创建超链接消息
 * @param urlInfo 消息实体对象，参考[UrlInfo]
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param abstract 可选，消息摘要。
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateUrlMessage(
    urlInfo: UrlInfo,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String? = null,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // The calling thread waits for the whole create. Keep this off the main thread, and use the
    // suspend version inside coroutines.
    return runBlocking {
        // Naming abstract and transExtData prevents mixing two nullable optional values.
        GimMessageManagerImpl.createUrlMessage(
            urlInfo,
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
