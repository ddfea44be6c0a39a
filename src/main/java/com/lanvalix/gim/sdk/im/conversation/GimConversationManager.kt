package com.lanvalix.gim.sdk.im.conversation

import app.group2.GroupRepository
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.cache.CacheHub
import im.storage.entity.SessionReadSeq

/**
 * The app's entry to the conversations (sessions) of the logged-in user. A group conversation is
 * named by its group id; its session id is GroupMessageSql.toSessionId of it.
 */
class GimConversationManager private constructor() {

    private fun sessionIdOf(convId: String, talkType: TalkType): String =
        if (talkType == TalkType.Talk_C2G) GroupMessageSql.toSessionId(convId) else convId

    private fun Session.toConversation(): GimConversation = GimConversation().also { it.session = this }

    fun addConversationListener(listener: ConversationListener) {
        ConversationManager.listeners.addIfAbsent(listener)
    }

    fun removeConversationListener(listener: ConversationListener) {
        ConversationManager.listeners.remove(listener)
    }

    suspend fun getConversation(convId: String, talkType: TalkType): GimConversation? =
        ConversationManager.getSession(sessionIdOf(convId, talkType))?.takeIf { !it.delete }?.toConversation()

    suspend fun isConversationExist(convId: String): Boolean = getConversation(convId, TalkType.Talk_C2C) != null

    /** The seq of the conversation's last message, 0 without one. */
    suspend fun getConversationLastSeq(convId: String, talkType: TalkType): Long =
        ConversationManager.getSessionLastSeq(sessionIdOf(convId, talkType))

    /** The highest seq stored for a one-to-one conversation. */
    suspend fun getMaxChatSeq(convId: String): Long =
        maxOf(ConversationManager.messageRepository()?.getSessionMaxChatSeq(convId) ?: 0, ConversationManager.getReceivedLastSeq(convId))

    /** A page of the conversations of one talk type (TalkType code). */
    suspend fun queryConversationList(talkType: Int, index: Int, limit: Int): List<GimConversation> =
        (ConversationManager.messageRepository()?.loadSessionsPage(talkType, index, limit) ?: emptyList())
            .filter { !it.delete }.map { it.toConversation() }

    /** A page of the conversations of one classify. */
    suspend fun loadConversationList(index: Int, limit: Int, classify: Int?): List<GimConversation> =
        (ConversationManager.messageRepository()?.loadSessionsPageByClassify(index, limit, classify) ?: emptyList())
            .filter { !it.delete }.map { it.toConversation() }

    suspend fun getConversationsByClassify(classify: Int?): List<GimConversation> =
        (ConversationManager.messageRepository()?.getSessionsByClassify(classify) ?: emptyList())
            .filter { !it.delete }.map { it.toConversation() }

    suspend fun updateClassify(convId: String, talkType: TalkType, classify: Int) {
        val session = ConversationManager.getSession(sessionIdOf(convId, talkType)) ?: return
        if (session.classify == classify) return
        session.classify = classify
        ConversationManager.messageRepository()?.updateSession(session)
    }

    suspend fun pinConversation(convId: String, pin: Boolean, talkType: TalkType = TalkType.Talk_C2C) {
        val sessionId = sessionIdOf(convId, talkType)
        ConversationManager.getSession(sessionId)?.pin = pin
        ConversationManager.messageRepository()?.pinSession(sessionId, pin)
    }

    /** Sets the unread count of the conversation to 0 and its read seq to its last seq. */
    suspend fun markConversationRead(convId: String, talkType: TalkType) {
        val sessionId = sessionIdOf(convId, talkType)
        val session = ConversationManager.getSession(sessionId) ?: return
        val lastSeq = ConversationManager.getReceivedLastSeq(sessionId)
        session.unreadCount = 0
        ConversationManager.updateSessionReadSeq(SessionReadSeq(sessionId, lastSeq, lastSeq))
        ConversationManager.messageRepository()?.updateSession(session)
    }

    suspend fun markConversationsRead(convIds: List<String>, talkType: TalkType) {
        convIds.forEach { markConversationRead(it, talkType) }
    }

    suspend fun clearUnreadCount(convId: String) {
        val session = ConversationManager.getSession(convId) ?: return
        session.unreadCount = 0
        ConversationManager.messageRepository()?.updateSession(session)
    }

    /** Marks the conversation deleted and drops it from the caches; its messages stay. */
    suspend fun deleteConversation(convId: String, talkType: TalkType) {
        val sessionId = sessionIdOf(convId, talkType)
        ConversationManager.messageRepository()?.deleteSession(sessionId)
        CacheHub.sessionCache.removeSession(sessionId)
        CacheHub.sessionCache.putLastMessage(sessionId, null)
    }

    suspend fun deleteConversationList(convIds: List<String>, talkType: TalkType) {
        convIds.forEach { deleteConversation(it, talkType) }
    }

    /** Every conversation of one talk type (TalkType code). */
    suspend fun loadAllConversationsByType(talkType: Int): List<GimConversation> =
        (ConversationManager.messageRepository()?.getSessionsByTalkType(talkType) ?: emptyList())
            .filter { !it.delete }.map { it.toConversation() }

    /**
     * Drops the stored history (the roaming messages this client holds) of the conversations up
     * to seq; -1 drops all of it. Fails when no database is open.
     */
    suspend fun deleteConversations(
        convIds: List<String>,
        talkType: TalkType,
        seq: Long,
        callback: DataCallback<Unit>
    ) {
        val repository = ConversationManager.messageRepository()
        if (repository == null) {
            callback.onFailure(-1, "database not ready")
            return
        }
        convIds.forEach { repository.deleteMessagesUpTo(sessionIdOf(it, talkType), talkType, seq) }
        callback.onSuccess(Unit)
    }

    /**
     * A group's no-disturb goes to the server first and is stored once it is accepted; a
     * one-to-one conversation's is only stored.
     */
    suspend fun setConversationNoDisturb(
        convId: String,
        talkType: TalkType,
        noDisturb: Boolean,
        bizTransfer: ByteString?,
        callback: DataCallback<Boolean>
    ) {
        val sessionId = sessionIdOf(convId, talkType)
        if (talkType == TalkType.Talk_C2G) {
            GroupRepository.setNoDisturb(sessionId, convId, noDisturb, bizTransfer, callback)
        } else {
            DbRepository().setNoDisturb(sessionId, noDisturb)
            CacheHub.sessionCache.getSession(sessionId)?.noDisturb = noDisturb
            CacheHub.sessionCache.setNoDisturb(sessionId, noDisturb)
            callback.onSuccess(true)
        }
    }

    companion object {
        private val INSTANCE = GimConversationManager()

        fun getInstance(): GimConversationManager = INSTANCE

        val instance: GimConversationManager
            @JvmName("instanceValue") get() = INSTANCE

        fun instance(): GimConversationManager = INSTANCE
    }
}
