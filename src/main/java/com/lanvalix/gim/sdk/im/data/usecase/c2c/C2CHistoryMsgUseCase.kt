/*
 * Keeps local C2C history in the database consistent with the conversation state held by
 * ConversationManager. Deleting the session's newest message rebuilds its abstract, last seq and
 * cached last message from whatever rows remain. Loading history ensures the session is in
 * CacheHub's session cache, pages messages from the database and reclassifies those still marked
 * as sending.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import gim.cache.CacheHub
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.toGimMessage
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionSeq

/**
 * Use Case for C2C History Message operations.
 * 
 * Handles deleting single messages, reading from local db history range, etc.
 */
class C2CHistoryMsgUseCase(
    private val dbRepo: DbRepository
) {
    suspend fun deleteMessage(message: Message) {
        // A message without a session ID is ignored entirely: nothing is deleted or logged.
        val sessionId = message.sessionID ?: return
        GimLog.msg.i("delete message, sessionId: $sessionId, localMsgId:${message.localMsgID}")
        // The delete runs before the last-message lookup below, so getLastMessage sees only the
        // remaining rows and cannot return the message just removed.
        dbRepo.deleteMessage(message)

        val sessionLastSeq = ConversationManager.getSessionLastSeq(sessionId)
        // Only deleting the newest message (chatSeq equal to the stored last seq) changes the
        // conversation preview. With last seq 42, deleting seq 42 refreshes it; deleting seq 40
        // does not.
        if (sessionLastSeq == message.chatSeq) {
            // 刚好是最后一条消息被删除了，需要更新会话摘要给外部，让外部从新设置下会话摘要
            val lastMessage = dbRepo.getLastMessage(sessionId)
            if (lastMessage != null) {
                GimLog.msg.i(
                    "delete last msg, update session abstract, " +
                            "sessionId: $sessionId, " +
                            "abstract: ${lastMessage.msgAbstract}, " +
                            "timestamp: ${lastMessage.timestamp}, " +
                            "lastMsgType: ${lastMessage.msgType}, " +
                            "lastMsgSeq: ${lastMessage.chatSeq}"
                )
                // A withdrawn message is reported with the Withdraw element code instead of its
                // stored type, so the conversation preview reflects the recall.
                val msgType = if (lastMessage.withdraw) ElementType.Withdraw.code else lastMessage.msgType
                ConversationManager.updateSessionAbstract(
                    SessionAbstract(
                        sessionId = sessionId,
                        abstract = lastMessage.msgAbstract ?: "",
                        timestamp = lastMessage.timestamp,
                        lastMsgType = msgType
                    )
                )
                ConversationManager.updateSessionLastSeq(
                    SessionSeq(sessionId, lastMessage.chatSeq)
                )
                ConversationManager.saveMessageToCache(
                    sessionId,
                    TalkType.fromInt(message.talkType),
                    lastMessage
                )
            } else {
                // No messages remain, so the abstract, timestamp, type and last seq are reset to
                // empty and zero, and the cached last message is cleared with null.
                GimLog.msg.i("delete last msg, update session abstract, sessionId: $sessionId, timestamp: 0, lastMsgType: 0")
                ConversationManager.updateSessionAbstract(
                    SessionAbstract(
                        sessionId = sessionId,
                        abstract = "",
                        timestamp = 0,
                        lastMsgType = 0
                    )
                )
                ConversationManager.updateSessionLastSeq(
                    SessionSeq(sessionId, 0)
                )
                ConversationManager.saveMessageToCache(
                    sessionId,
                    TalkType.fromInt(message.talkType),
                    null
                )
            }
        }
    }

    suspend fun loadHistoryMessage(
        convId: String,
        fromTimestamp: Long,
        pageSize: Int
    ): List<GimMessage> {
        // The session cache is filled from ConversationManager only when the session is missing;
        // if ConversationManager has no session either, loading continues without caching.
        if (CacheHub.instance.sessionCache.getSession(convId) == null) {
            val session = ConversationManager.getSession(convId)
            if (session != null) {
                CacheHub.instance.sessionCache.putSession(session)
            }
        }
        val messages = dbRepo.loadHistoryMessageFromDb(
            sessionId = convId,
            fromTimestamp = fromTimestamp,
            pageSize = pageSize
        )
        // Messages still in the sending state at load time are set to SEND_FAIL on the loaded
        // objects and handed to deleteMessages; they remain in the returned list, converted with
        // that failed state.
        val invalidMessages = messages.filter { it.msgStatus == GimMessageState.SEND_PROGRESSING.stateCode }
            .map {
                it.msgStatus = GimMessageState.SEND_FAIL.stateCode
                it
            }
        dbRepo.deleteMessages(invalidMessages)
        return messages.map {
            it.toGimMessage()
        }
    }

    suspend fun getMessagesInRange(
        convId: String,
        fromTimestamp: Long,
        toTimestamp: Long,
        channel: Int
    ): List<GimMessage> {
        return dbRepo.loadC2CHistoryMessageByRange(convId, fromTimestamp, toTimestamp)
    }

}
