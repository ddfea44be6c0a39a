package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 同步加载历史消息
 *
 * @param convId 会话ID
 * @param fromTimestamp 起始时间戳
 * @param pageSize 分页大小
 */
internal suspend fun syncLoadHistoryMessage(
    convId: String,
    fromTimestamp: Long,
    pageSize: Int,
): List<GimMessage> {
    // convId becomes conversationId; fromTimestamp and pageSize reach the manager with no checks
    // here.
    return GimMessageManagerImpl.loadMessagesPage(
        convId = convId,
        fromTimestamp = fromTimestamp,
        pageSize = pageSize,
    )
}
