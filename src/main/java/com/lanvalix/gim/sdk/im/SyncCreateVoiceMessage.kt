package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.VoiceInfo

/**
 * 同步创建 语音 消息
 *
 * @param voiceInfo 语音信息
 * @param targetSessionId 目标会话ID
 * @param uid 用户UID
 * @param talkType 会话类型
 * @param abstract 消息摘要
 * @param transExtData 透传数据
 * @param saveDb 是否保存到数据库
 * @param updateConv 是否更新会话
 */
internal suspend fun syncCreateVoiceMessage(
    voiceInfo: VoiceInfo,
    targetSessionId: String,
    uid: String,
    talkType: TalkType,
    abstract: String,
    transExtData: ByteArray,
    saveDb: Boolean,
    updateConv: Boolean,
): GimMessage? {
    // 第七个参数使用默认值
    return GimMessageManagerImpl
        .createVoiceMessage(
            voiceInfo = voiceInfo,
            targetSessionId = targetSessionId,
            uid = uid,
            talkType = talkType,
            abstract = abstract,
            transExtData = transExtData,
            saveDb = saveDb,
            updateConv = updateConv,
        )
}
