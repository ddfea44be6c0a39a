package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.VideoInfo

/**
 * 同步创建 视频 消息
 *
 * @param videoInfo 视频信息
 * @param targetSessionId 目标会话ID
 * @param uid 用户UID
 * @param talkType 会话类型
 * @param abstract 消息摘要
 * @param transExtData 透传数据
 * @param saveDb 是否保存到数据库
 * @param updateConv 是否更新会话
 */
internal suspend fun syncCreateVideoMessage(
    videoInfo: VideoInfo,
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
        .createVideoMessage(
            videoInfo = videoInfo,
            targetSessionId = targetSessionId,
            uid = uid,
            talkType = talkType,
            abstract = abstract,
            transExtData = transExtData,
            saveDb = saveDb,
            updateConv = updateConv,
        )
}
