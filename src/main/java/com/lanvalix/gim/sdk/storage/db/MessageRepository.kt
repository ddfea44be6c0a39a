/*
 * Declares the storage operations for messages and sessions: message writes, reads and deletes
 * keyed by session or group id, often with a TalkType and a channel, plus withdraw records, read
 * and seq marks, no-disturb settings and session paging. Most members are suspend functions and
 * need a coroutine; the few plain ones, including the two that return a Flow for the caller to
 * collect, can be called from ordinary code. The interface holds no state; each implementation
 * chooses which table or DAO serves a call.
 */
package com.lanvalix.gim.sdk.storage.db

import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import im.storage.entity.ClassifyUnreadCount
import im.storage.entity.MessageWithDrawFlag
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionMsgCursor
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionReadSeq
import im.storage.entity.SessionSeq
import im.storage.entity.WithdrawRecord
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    suspend fun getLastMessage(sessionId: String, talkType: TalkType): Message?
    suspend fun getMinChatSeq(sessionId: String, chatSeq: Long, talkType: TalkType, channel: Int): Long
    suspend fun findMessage(sessionId: String, talkType: TalkType, chatSeq: Long, msgTimestamp: Long, fromUid: String, channel: Int, errorCode: Int): Message?
    suspend fun updateMessages(messages: List<Message>)
    suspend fun updateMessage(message: Message)
    suspend fun countWithdrawFlags(withDrawFlag: MessageWithDrawFlag): Int
    suspend fun saveWithdrawRecord(withdrawRecord: WithdrawRecord)
    suspend fun insertWithdrawRecord(withdrawRecord: WithdrawRecord): Long

    suspend fun getWithdrawRecords(): List<WithdrawRecord>
    /**
     * Declared without suspend, so it returns its list directly; observeNoDisturbList gives the
     * same element type as a Flow.
     */
    fun getNoDisturbList(): List<ClassifyUnreadCount>
    /**
     * The session id is passed beside the list, while insertMessagesWithIds takes only the list.
     */
    suspend fun insertMessages(sessionId: String, messages: List<Message>): List<Long>
    suspend fun deleteMessage(message: Message)
    suspend fun updateSession(session: Session)
    suspend fun updateReadSeq(readSeq: SessionReadSeq)
    suspend fun updateReadSeqs(readSeq: List<SessionReadSeq>)
    suspend fun updateSessionSeq(sessionSeq: SessionSeq)
    fun saveNoDisturb(noDisturb: SessionNoDisturb)
    fun updateNoDisturbList(noDisturbList: List<SessionNoDisturb>)

    suspend fun countMessages(sessionId: String): Int
    suspend fun getUnreadCount(sessionId: String, fromUid: String, chatSeq: Long): Int
    /**
     * With neither given it checks a one-to-one conversation on channel 0.
     */
    suspend fun containsMessage(sessionId: String, chatSeq: Long, talkType: TalkType = TalkType.Talk_C2C, channel: Int = 0): Boolean
    suspend fun loadMessagesBeforeChatSeq(groupId: String, chatSeq: Long, channel: Int, limit: Int): List<Message>
    suspend fun loadMessagesAfterChatSeq(groupId: String, chatSeq: Long, channel: Int, limit: Int): List<Message>
    suspend fun loadMessagesInTimeRange(groupId: String, startTimestamp: Long, endTimestamp: Long, channel: Int): List<Message>
    /**
     * lastMsg is nullable, so a call may carry no anchor message.
     */
    suspend fun loadHistoryMessages(groupId: String, lastMsg: Message?, pageSize: Int, channel: Int, loadHistoryMode: LoadHistoryMode): List<Message>
    suspend fun getMessagesByChatSeq(sessionId: String, talkType: TalkType, chatSeq: Long, channel: Int): List<Message>
    suspend fun getMessagesByType(msgType: Int): List<Message>
    suspend fun deleteMessages(msgType: Int)
    suspend fun deleteChannelMessages(sessionId: String, talkType: TalkType, channel: Int)
    /**
     * Drops a conversation's stored history up to seq (a negative seq: all of it). A one-to-one
     * conversation's messages are all dropped.
     */
    suspend fun deleteMessagesUpTo(sessionId: String, talkType: TalkType, seq: Long)
    suspend fun findChatSeqs(groupId: String, messages: List<Message>, channel: Int): List<Long>
    suspend fun insertMessage(message: Message): Long
    suspend fun insertMessagesWithIds(messages: List<Message>): List<Long>

    suspend fun clearMessages(sessionId: String)
    suspend fun getMaxChatSeq(groupId: String, channel: Int): Long
    fun observeNoDisturbList(): Flow<List<ClassifyUnreadCount>>
    /**
     * Not suspend, so calling it never suspends the caller; the Long has no unit in the signature.
     */
    fun delayBy(delay: Long)

    /**
     * talkType is a raw Int here, while the message methods take the TalkType enum.
     */
    suspend fun loadSessionsPage(talkType: Int, index: Int, limit: Int): List<Session>
    /**
     * classify may be null; offset and limit page the result.
     */
    suspend fun loadSessionsPageByClassify(offset: Int, limit: Int, classify: Int?): List<Session>
    suspend fun getSessionsByClassify(classify: Int?): List<Session>
    suspend fun getSessionsByTalkType(talkType: Int): List<Session>

    suspend fun loadMessagesPage(sessionId: String, fromTimestamp: Long, pageSize: Int): List<Message>

    suspend fun getSessionName(sessionId: String): String?

    suspend fun loadSessionDetail(sessionId: String): Session?
    suspend fun loadMessagesBetween(sessionId: String, fromTimestamp: Long, toTimestamp: Long): List<Message>

    suspend fun deleteSession(sessionId: String)
    suspend fun deleteSessions(sessionIds: List<String>)
    suspend fun getAllSessions(): List<Session>
    suspend fun saveSessions(sessions: List<Session>)
    suspend fun pinSession(sessionId: String, pin: Boolean)
    suspend fun saveSessionAbstract(sessionAbstract: SessionAbstract)
    suspend fun getSessionReadSeq(sessionId: String): Long
    suspend fun getSessionMaxChatSeq(sessionId: String): Long

    suspend fun clearDeletedSessions()
    suspend fun clearAll()

    /**
     * Not suspend; the caller collects the returned Flow to receive session lists.
     */
    fun observeSessions(): Flow<List<Session>>

    suspend fun updateMsgCursor(msgCursor: SessionMsgCursor)
}
