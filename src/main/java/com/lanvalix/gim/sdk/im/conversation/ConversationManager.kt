package com.lanvalix.gim.sdk.im.conversation

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.storage.db.DbDelegateManager
import com.lanvalix.gim.sdk.storage.db.MessageRepository
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.cache.CacheHub
import gim.convert.addUnreadCount
import gim.convert.filterMessages
import gim.convert.isSelfSent
import gim.convert.getSessionId
import gim.convert.updateLastMsgId
import gim.convert.updateOfflineMsgCursor
import gim.convert.updateTimeStamp
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionMsgCursor
import im.storage.entity.SessionReadSeq
import im.storage.entity.SessionSeq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * The sessions of the logged-in user: kept in CacheHub's session cache in front of the database
 * of DbDelegateManager, with the last message of each session, and the listeners told when the
 * session list or the unread counts change.
 */
internal object ConversationManager {

    val LOCK = Any()

    val listeners = CopyOnWriteArrayList<ConversationListener>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var sessionListJob: Job? = null

    private var unreadCountJob: Job? = null

    fun messageRepository(): MessageRepository? = DbDelegateManager.getInstance().delegate

    private fun cacheKey(sessionId: String, talkType: TalkType): String =
        if (talkType == TalkType.Talk_C2G && !sessionId.startsWith("g_")) GroupMessageSql.toSessionId(sessionId) else sessionId

    suspend fun getSession(sessionId: String): Session? {
        val ref = Ref.ObjectRef<Session?>()
        fetchSessionInto(ref, sessionId)
        ref.element?.let { CacheHub.sessionCache.putSession(it) }
        return ref.element
    }

    fun createSession(sessionId: String, talkType: TalkType): Session {
        val now = System.currentTimeMillis()
        val session = Session(sessionId, talkType.code).apply {
            createTime = now
            updateTime = now
        }
        CacheHub.sessionCache.putSession(session)
        return session
    }

    suspend fun getSessionLastSeq(sessionId: String): Long = getSession(sessionId)?.lastMsgId ?: 0

    /** The highest seq received in the session, stored or only seen in the cache. */
    suspend fun getReceivedLastSeq(sessionId: String): Long =
        maxOf(getSessionLastSeq(sessionId), CacheHub.sessionCache.getMaxChatSeq(sessionId) ?: 0)

    suspend fun updateSessionLastSeq(sessionSeq: SessionSeq) {
        getSession(sessionSeq.sessionId)?.lastMsgId = sessionSeq.lastMsgId
        messageRepository()?.updateSessionSeq(sessionSeq)
    }

    suspend fun updateSessionsInDb(sessions: List<Session>) {
        if (sessions.isEmpty()) return
        sessions.forEach { CacheHub.sessionCache.putSession(it) }
        messageRepository()?.saveSessions(sessions)
    }

    suspend fun updateSessionAbstract(sessionAbstract: SessionAbstract) {
        getSession(sessionAbstract.sessionId)?.apply {
            msgAbstract = sessionAbstract.abstract
            updateTime = sessionAbstract.timestamp
            lastMsgType = sessionAbstract.lastMsgType
        }
        messageRepository()?.saveSessionAbstract(sessionAbstract)
    }

    suspend fun getSessionReadSeq(sessionId: String): SessionReadSeq {
        val session = getSession(sessionId)
        return SessionReadSeq(sessionId, session?.readSeq ?: 0, session?.receivedUnreadSeq ?: 0)
    }

    suspend fun updateSessionReadSeq(readSeq: SessionReadSeq) {
        getSession(readSeq.sessionId)?.apply {
            this.readSeq = readSeq.readSeq
            receivedUnreadSeq = readSeq.receivedUnreadSeq
        }
        messageRepository()?.updateReadSeq(readSeq)
    }

    suspend fun updateSessionMsgCursor(sessionId: String, cursor: Long) {
        val session = getSession(sessionId) ?: return
        session.updateOfflineMsgCursor(cursor)
        messageRepository()?.updateMsgCursor(SessionMsgCursor(sessionId, session.alignMsgCursor))
    }

    /** Keeps the message as the last one of its session. */
    fun saveMessage(message: Message) {
        val sessionId = message.sessionID ?: return
        val last = CacheHub.sessionCache.getLastMessage(sessionId)
        if (last == null || last.chatSeq <= message.chatSeq) {
            CacheHub.sessionCache.putLastMessage(sessionId, message)
        }
    }

    fun saveGimMessage(message: GimMessage) = saveMessage(message.message)

    fun saveMessageToCache(sessionId: String, talkType: TalkType, message: Message?) {
        CacheHub.sessionCache.putLastMessage(cacheKey(sessionId, talkType), message)
    }

    suspend fun getLastMessage(sessionId: String, talkType: TalkType): Message? =
        CacheHub.sessionCache.getLastMessage(cacheKey(sessionId, talkType)) ?: getLastMessageFromDb(sessionId, talkType)

    fun onMessageWithdrawn(message: GimMessage) = updateWithdrawFlagIfMatch(message.message)

    /** Marks the cached last message withdrawn when it is the given one. */
    fun updateWithdrawFlagIfMatch(message: Message) {
        val sessionId = message.sessionID ?: return
        val last = CacheHub.sessionCache.getLastMessage(sessionId) ?: return
        if (last.chatSeq == message.chatSeq && last.channel == message.channel) {
            last.withdraw = true
        }
    }

    fun updateLastMsgWithdrawFlag(localMsgId: Long, sessionId: String, talkType: TalkType) {
        val last = CacheHub.sessionCache.getLastMessage(cacheKey(sessionId, talkType)) ?: return
        if (last.localMsgID == localMsgId) {
            last.withdraw = true
        }
    }

    /**
     * Makes the message the session's last one (creating the session if needed): seq, time,
     * abstract and type, and one more unread when asked and the message counts as unread (not the
     * user's own, not withdrawn, past the read seq).
     */
    suspend fun updateSessionByMsg(message: Message, isUnReadInc: Boolean) {
        val sessionId = message.sessionID?.let { message.getSessionId() } ?: return
        val talkType = TalkType.fromInt(message.talkType)
        val session = getSession(sessionId) ?: createSession(sessionId, talkType)
        session.delete = false
        if (message.chatSeq >= session.lastMsgId) {
            session.updateLastMsgId(message.chatSeq)
            session.updateTimeStamp(message.timestamp)
            session.msgAbstract = message.msgAbstract
            session.lastMsgType = message.msgType
            saveMessage(message)
        }
        if (isUnReadInc && message.needUnreadNum && !message.withdraw && !message.isSelfSent() && message.chatSeq > session.readSeq) {
            session.addUnreadCount(1)
        }
        CacheHub.sessionCache.updateMaxChatSeq(sessionId, message.chatSeq)
        messageRepository()?.updateSession(session)
    }

    suspend fun updateLastMessage(message: Message) = updateSessionByMsg(message, isUnReadInc = true)

    suspend fun updateSessionOnReceive(message: Message) = updateSessionByMsg(message, isUnReadInc = true)

    fun startObservingSessionList() {
        val repository = messageRepository() ?: return
        sessionListJob?.cancel()
        sessionListJob = scope.launch {
            repository.observeSessions()
                .map { list -> list.filter { !it.delete }.map { GimConversation().apply { session = it } } }
                .collect(ConversationListCollector)
        }
    }

    fun stopObservingSessionList() {
        sessionListJob?.cancel()
        sessionListJob = null
    }

    fun startObservingUnreadCount() {
        val repository = messageRepository() ?: return
        unreadCountJob?.cancel()
        unreadCountJob = scope.launch {
            repository.observeNoDisturbList().collect { list ->
                val total = list.sumOf { it.unreadCount }
                val totalFiltered = list.filterMessages(true).sumOf { it.unreadCount }
                GimLog.im.i("unread count change, total: $total, without no-disturb: $totalFiltered")
                synchronized(LOCK) {
                    listeners.forEach {
                        it.onUnreadCountListChange(list)
                        it.onTotalUnreadCountChange(total)
                        it.onTotalUnreadCountChangeFilterNoDisturb(totalFiltered)
                    }
                }
            }
        }
    }

    fun stopObservingUnreadCount() {
        unreadCountJob?.cancel()
        unreadCountJob = null
    }
}
