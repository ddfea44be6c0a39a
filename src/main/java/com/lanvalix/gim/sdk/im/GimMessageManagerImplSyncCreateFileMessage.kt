package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.FileInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.runBlocking

/**
 * 创建文件消息
 * @param fileInfo 消息实体对象，参考[FileInfo]
 * @param targetSessionId 消息发送方的sessionId
 * @param uid 消息接收方ID
 * @param talkType 参考[TalkType]
 * @param abstract 可选，消息摘要。
 * @param transExtData 可选，消息的透传数据
 * @param saveDb 可选，是否保存到本地数据库。默认true。
 * @param updateConv 可选，是否更新会话。默认true。
 */
internal fun GimMessageManagerImpl.syncCreateFileMessage(
    fileInfo: FileInfo,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String? = null,
    transExtData: ByteArray? = null,
    saveDb: Boolean = true,
    updateConv: Boolean = true
): GimMessage? {
    // runBlocking parks the current thread. Calling this on the UI thread stalls it for the whole
    // create, including any database write.
    return runBlocking {
        // The defaults are forwarded by name, so saveDb and updateConv cannot trade places.
        GimMessageManagerImpl.createFileMessage(
            fileInfo,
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
