/*
 * Forwards message, session, read-sequence, no-disturb and withdraw-record operations to a
 * MessageRepository, which it takes from the DbDelegateManager singleton each time it is used.
 * When no delegate is set, each call falls back without touching storage: Unit calls do nothing,
 * lookups return null or false, and numeric results return 0 or -1 as each method states. Callers
 * can use isReady to tell whether storage exists. Most methods only pass calls through;
 * storeMessages, insertMessage and the history loaders add their own steps.
 */
package com.lanvalix.gim.sdk.im.data.repo

import gim.convert.toGimMessage
import im.storage.entity.MessageWithDrawFlag
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionReadSeq
import im.storage.entity.WithdrawRecord
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.db.DbDelegateManager
import com.lanvalix.gim.sdk.storage.db.MessageRepository

open class DbRepository {

    /**
     * The getter reads the delegate again on every access, so a delegate set or cleared later
     * takes effect here without a new instance. Methods that use storage more than once read it
     * once into a local, so every step uses the same repository.
     */
    private val storage : MessageRepository?
        get() = DbDelegateManager.getInstance().delegate

    suspend fun deleteMessageByType(msgType: Int) {
        storage?.deleteMessages(msgType)
    }

    suspend fun saveC2CWithdrawRecord(withdrawRecord: WithdrawRecord): Long {
        // Returns -1 without storage; otherwise returns whatever insertWithdrawRecord returns.
        val repo = storage ?: return -1L
        return repo.insertWithdrawRecord(withdrawRecord)
    }

    suspend fun storeMessage(message: Message): Long {
        // Returns 0 both when sessionID is null and when storage is missing, so a 0 result does
        // not say which case happened.
        val sessionID = message.sessionID ?: return 0L
        val repo = storage ?: return 0L
        val msgId = repo.insertMessage(message)
        return msgId
    }

    suspend fun storeMessages(messages: List<Message>) {
        val repo = storage
        // With no storage, ids is null and no message is changed.
        val ids = repo?.insertMessagesWithIds(messages)
        // Ids are matched to messages by position: for three messages and ids [10, 11, 12], their
        // localMsgID values become 10, 11 and 12. getOrNull skips any id beyond the end of
        // messages, and messages past the end of ids keep their current value.
        ids?.forEachIndexed { index, id ->
            messages.getOrNull(index)?.localMsgID = id
        }
    }


    suspend fun loadMessagesByType(msgType: Int): List<Message>? {
        return storage?.getMessagesByType(msgType)
    }

    suspend fun updateMessage(message: Message) {
        storage?.updateMessage(message)
    }

     suspend fun deleteMessages(messages: List<Message>) {
        storage?.updateMessages(messages)
    }

    suspend fun setNoDisturb(sessionId: String, noDisturb: Boolean) {
        storage?.saveNoDisturb(
            SessionNoDisturb(
                sessionId, noDisturb
            )
        )
    }

    suspend fun updateReadSeq(readSeq: SessionReadSeq) {
        storage?.updateReadSeq(readSeq)
    }

    suspend fun updateReadSeqs(readSeq: List<SessionReadSeq>) {
         storage?.updateReadSeqs(readSeq)
    }

    suspend fun clearMessages() {
        storage?.clearAll()
    }

    suspend fun saveNoDisturbList(noDisturbList: List<SessionNoDisturb>) {
        storage?.updateNoDisturbList(noDisturbList)
    }

    suspend fun containsMessage(
        sessionId: String,
        chatSeq: Long,
        talkType: TalkType,
        channel: Int
    ): Boolean {
        // Without storage, this reports that the message is absent.
        return storage?.containsMessage(sessionId, chatSeq, talkType, channel) ?: false
    }


    suspend fun containsMessageInHistory(message: Message): Boolean {
        // sessionID must be non-null, or !! throws a NullPointerException even when storage is
        // missing. This uses the two-argument containsMessage, which takes no talk type or
        // channel.
        return storage?.containsMessage(
            message.sessionID!!,
            message.chatSeq
        ) ?: false
    }


    suspend fun deleteMessage(message: Message) {
        storage?.deleteMessage(message)
    }


    suspend fun getC2CExistMessageSeqs(
        sessionId: String,
        messages: List<Message>
    ): List<Long> {
        return storage?.insertMessages(sessionId, messages) ?: listOf()
    }

    suspend fun getSessionValue(sessionId: String): String? {
        return storage?.getSessionName(sessionId)
    }

    suspend fun getGroupExistMessageSeqs(
        groupId: String,
        messages: List<Message>,
        channel: Int
    ): List<Long>? {
        return storage?.findChatSeqs(groupId, messages, channel)
    }

    suspend fun getGroupMsgMaxSeq(groupId: String, channel: Int): Long {
        // Returns 0 when there is no storage.
        return storage?.getMaxChatSeq(groupId, channel) ?: 0L
    }

    suspend fun getLastMessage(
        sessionId: String,
        talkType: TalkType = TalkType.Talk_C2C
    ): Message? {
        return storage?.getLastMessage(sessionId, talkType)
    }

    suspend fun insertMessage(message: Message) {
        val repo = storage ?: return
        // sessionID must be non-null, or !! throws. Storage was already checked on the line above,
        // so with no storage this line is never reached and nothing throws.
        val sessionID = message.sessionID!!
        val chatSeq = message.chatSeq
        // The duplicate check uses session, chatSeq, the talk type decoded from message.talkType,
        // and channel. A message that matches is skipped silently, so the method returns nothing
        // either way.
        val exist = repo.containsMessage(sessionID, chatSeq, TalkType.fromInt(message.talkType), message.channel)
        if (!exist){
            repo.insertMessage(message)
        }
    }


    suspend fun isC2CWithdrawRecordExist(sessionId: String, fromUid : String, chatSeq: Long): Boolean {
        // True only for a positive count. Missing storage counts as 0, so the result is false.
        val count = storage?.getUnreadCount(sessionId,fromUid,chatSeq) ?: 0
        return count > 0
    }


    fun isReady(): Boolean {
        return storage != null
    }

    suspend fun loadC2CHistoryMessageByRange(
        convId: String,
        fromTimestamp: Long,
        toTimestamp: Long
    ): List<GimMessage> {
        // Each stored Message is converted with toGimMessage. A null result, including missing
        // storage, becomes an empty list.
        return storage?.loadMessagesBetween(
            convId, fromTimestamp, toTimestamp
        )?.map {
            it.toGimMessage()
        } ?: emptyList()
    }


    suspend fun loadC2CRemainWithdrawCmd(): MutableList<WithdrawRecord> {
        // Returns a new mutable list, so callers can change it. The list is empty when there is no
        // storage.
        val withDrawRecords = storage?.getWithdrawRecords()
        if (withDrawRecords == null) {
            return mutableListOf()
        }
        return withDrawRecords.toMutableList()
    }


    suspend fun loadGroupHistoryMessage(
        groupId: String,
        lastMsg: Message?,
        pageSize: Int,
        channel: Int = 0,
        loadHistoryMode: LoadHistoryMode
    ): List<Message>? {
        return storage?.loadHistoryMessages(groupId, lastMsg, pageSize, channel, loadHistoryMode)
    }

    suspend fun loadGroupMessageByRange(
        groupId: String,
        startTimestamp: Long,
        endTimestamp: Long,
        channel: Int
    ): List<Message>? {
        return storage?.loadMessagesInTimeRange(groupId, startTimestamp, endTimestamp, channel)
    }

     suspend fun loadGroupMessages(
        groupId: String,
        chatSeq: Long,
        channel: Int,
        limit: Int
    ): List<Message>? {
        return storage?.loadMessagesBeforeChatSeq(groupId, chatSeq, channel, limit)
    }


    suspend fun loadGroupMessagePage(
        groupId: String,
        chatSeq: Long,
        channel: Int,
        limit: Int
    ): List<Message>? {
        return storage?.loadMessagesAfterChatSeq(groupId, chatSeq, channel, limit)
    }


    suspend fun loadHistoryMessageFromDb(
        sessionId: String,
        fromTimestamp: Long,
        pageSize: Int
    ): List<Message> {
        // A null result becomes an empty list, so callers never get null.
        return storage?.loadMessagesPage(sessionId, fromTimestamp, pageSize)
            ?.toMutableList()
            ?: emptyList()
    }

    suspend fun queryLocalMessage(
        sessionId: String,
        talkType: TalkType,
        chatSeq: Long,
        channel: Int
    ): Message? {
        // Returns null only when there is no storage. The whole result list is logged, then its
        // first element is returned, or null if the list is empty.
        val messages = storage?.getMessagesByChatSeq(sessionId, talkType, chatSeq, channel) ?: return null
        GimLog.app.i("queryLocalMessage: $messages")
        return messages.firstOrNull()
    }

    suspend fun queryLocalMsgId(
        sessionId: String,
        chatSeq: Long,
        talkType: TalkType = TalkType.Talk_C2C,
        channel: Int = 0
    ): Long {
        // Returns -1 when there is no storage.
        return storage?.getMinChatSeq(sessionId, chatSeq, talkType, channel) ?: -1
    }


    suspend fun queryMessage(
        sessionId: String,
        talkType: TalkType,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
        channel: Int = 0,
        errorCode: Int
    ): Message? = storage?.findMessage(
        sessionId, talkType, chatSeq, msgTimestamp, fromUid, channel, errorCode
    )

    suspend fun storeWithdrawRecord(withdrawRecord: WithdrawRecord) {
        storage?.saveWithdrawRecord(withdrawRecord)
    }

    /**
     * Returns the result of countWithdrawFlags, or -1 when there is no storage.
     */
    suspend  fun updateMessageWithdrawFlag(withDrawFlag: MessageWithDrawFlag) = storage?.countWithdrawFlags(withDrawFlag) ?: -1

}
