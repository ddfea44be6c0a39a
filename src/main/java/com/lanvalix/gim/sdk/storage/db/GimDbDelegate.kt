/*
 * Routes message, session and withdraw-record storage calls to DAOs of one per-user database,
 * picking the one-to-one DAO or the group DAO from the talk type. initDatabase must run first,
 * because every DAO field is lateinit and is assigned only there. Each DAO call, whether it reads
 * or writes, runs under the shared read lock. The exclusive write lock is taken only while
 * initDatabase swaps the DAO references and when delayBy closes a database, so those steps wait
 * for in-flight calls. Group history paging anchors on a message's timestamp and breaks ties
 * between equal timestamps by chatSeq.
 */
package com.lanvalix.gim.sdk.storage.db

import android.content.Context
import app.dispatch.StatDispatchers
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import im.storage.entity.ClassifyUnreadCount
import im.storage.entity.MessageWithDrawFlag
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionDelete
import im.storage.entity.SessionMsgCursor
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionPin
import im.storage.entity.SessionReadSeq
import im.storage.entity.SessionSeq
import im.storage.entity.SessionUnreadCount
import im.storage.entity.WithdrawRecord
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class GimDbDelegate : MessageRepository {
    /**
     * Holds the instance set by initDatabase; delayBy captures it so it can close that exact
     * instance later.
     */
    private lateinit var database: GimDatabase
    /**
     * Built by hand over the database's writable handle in initDatabase, unlike the other DAOs,
     * which come from getters on the database.
     */
    private lateinit var groupMessageDao: MessageDao
    private lateinit var messageDao: MessageDao2
    private lateinit var sessionDao: SessionDao
    private lateinit var c2cWithdrawDao: WithdrawRecordDao
    private lateinit var syncDao: DbAccessor

    /**
     * Readers share the lock, so DAO calls run concurrently with each other. The write lock shuts
     * them all out while the DAO references are replaced or a database is closed.
     */
    private val rwLock = ReentrantReadWriteLock()
    private val readLock = rwLock.readLock()
    private val writeLock = rwLock.writeLock()

    override suspend fun updateReadSeq(readSeq: SessionReadSeq) {
        readLock.withLock { sessionDao.updateReadSeq(readSeq) }
    }

    override suspend fun getSessionsByClassify(classify: Int?): List<Session> {
        return readLock.withLock {
            // A null classify falls back to every session.
            classify?.let { sessionDao.getSessionsByClassify(it) }
                ?: sessionDao.getAllSessions()
        }
    }

    override suspend fun updateSessionSeq(sessionSeq: SessionSeq) {
        readLock.withLock { sessionDao.updateSessionSeq(sessionSeq) }
    }

    override suspend fun deleteChannelMessages(sessionId: String, talkType: TalkType, channel: Int) {
        readLock.withLock {
            when (talkType) {
                // Group rows are keyed by the group id that GroupMessageSql.toGroupId derives from
                // sessionId, and are filtered by channel. Every other talk type deletes the whole
                // session from the one-to-one table and ignores channel.
                TalkType.Talk_C2G -> groupMessageDao.deleteMessages(
                    GroupMessageSql.toGroupId(sessionId),
                    channel
                )

                else -> messageDao.deleteBySession(sessionId)
            }
        }
    }

    override suspend fun deleteMessagesUpTo(sessionId: String, talkType: TalkType, seq: Long) {
        readLock.withLock {
            when (talkType) {
                TalkType.Talk_C2G -> groupMessageDao.deleteMessagesUpTo(
                    GroupMessageSql.toGroupId(sessionId),
                    if (seq < 0) Long.MAX_VALUE else seq
                )

                else -> messageDao.deleteBySession(sessionId)
            }
        }
    }

    override suspend fun deleteSession(sessionId: String) {
        // Sets the session's delete flag instead of removing its row; clearDeletedSessions later
        // acts on flagged sessions.
        readLock.withLock { sessionDao.updateSessionDelete(SessionDelete(sessionId, true)) }
    }

    override suspend fun updateSession(session: Session) {
        // Writes through insertSession rather than a separate update query.
        readLock.withLock { sessionDao.insertSession(session) }
    }

    override suspend fun updateReadSeqs(readSeq: List<SessionReadSeq>) {
        readLock.withLock { sessionDao.updateReadSeqs(readSeq) }
    }

    override suspend fun getMessagesByChatSeq(
        sessionId: String,
        talkType: TalkType,
        chatSeq: Long,
        channel: Int
    ): List<Message> {
        return readLock.withLock {
            when (talkType) {
                // Talk types other than C2C and C2G give an empty list.
                TalkType.Talk_C2C -> messageDao.findActiveByChatSeq(sessionId, chatSeq)
                TalkType.Talk_C2G -> groupMessageDao.loadMessagesFromSeq(sessionId, chatSeq, channel)
                else -> emptyList()
            }
        }
    }

    override suspend fun clearAll() {
        // Only calls alignMsgCursors on the session DAO; no message or session rows are removed
        // here.
        readLock.withLock { sessionDao.alignMsgCursors() }
    }

    override suspend fun updateMessage(message: Message) {
        readLock.withLock {
            // message.talkType is an Int compared with the enum codes; a code matching neither
            // case does nothing.
            when (message.talkType) {
                TalkType.Talk_C2C.code -> messageDao.updateMessage(message)
                TalkType.Talk_C2G.code -> groupMessageDao.updateMessage(message)
            }
        }
    }

    override suspend fun getWithdrawRecords(): List<WithdrawRecord> {
        return readLock.withLock {
            c2cWithdrawDao.getUndoneRecords()
        }
    }

    override suspend fun updateMessages(messages: List<Message>) {
        // Returning early on an empty list keeps messages[0] below from throwing.
        if (messages.isEmpty()) {
            return
        }
        readLock.withLock {
            // The whole batch goes to one DAO chosen by the first message's talk type, so every
            // message in it is handled as that type.
            when (messages[0].talkType) {
                TalkType.Talk_C2C.code -> messageDao.updateMessages(messages)
                TalkType.Talk_C2G.code -> groupMessageDao.updateMessages(messages)
            }
        }
    }

    override suspend fun findMessage(
        sessionId: String,
        talkType: TalkType,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
        channel: Int,
        errorCode: Int
    ): Message? {
        return readLock.withLock {
            when (talkType) {
                // The one-to-one query may match several rows and only the first is used. The
                // group query also filters by channel. errorCode is passed to both.
                TalkType.Talk_C2C -> messageDao.findByKeyWithError(
                    sessionId,
                    chatSeq,
                    msgTimestamp,
                    fromUid,
                    errorCode
                ).firstOrNull()

                TalkType.Talk_C2G -> groupMessageDao.findMessage(
                    sessionId,
                    chatSeq,
                    msgTimestamp,
                    fromUid,
                    channel,
                    errorCode
                )

                else -> null
            }
        }
    }

    /**
     * Returns without waiting. The write lock covers only launching the coroutine.
     * The database open at call time is closed later, after `delay` ms on
     * StatDispatchers.getDispatcher(), under the write lock.
     */
    override fun delayBy(delay: Long) {
        writeLock.withLock {
            // Captured before launching, so if initDatabase later replaces database, the instance
            // open at this call is still the one closed.
            val db = database
            GlobalScope.launch(StatDispatchers.getDispatcher()) {
                kotlinx.coroutines.delay(delay)
                // Taking the write lock makes the close wait until no DAO call holds the read
                // lock.
                writeLock.withLock { db.close() }
            }
        }
    }

    override suspend fun loadMessagesBeforeChatSeq(
        groupId: String,
        chatSeq: Long,
        channel: Int,
        limit: Int
    ): List<Message> {
        return readLock.withLock {
            groupMessageDao.loadMessagesBeforeChatSeq(groupId, chatSeq, channel, limit)
        }
    }

    override suspend fun updateMsgCursor(msgCursor: SessionMsgCursor) {
        readLock.withLock { sessionDao.updateMsgCursor(msgCursor) }
    }

    override suspend fun getMinChatSeq(
        sessionId: String,
        chatSeq: Long,
        talkType: TalkType,
        channel: Int
    ): Long {
        return readLock.withLock {
            when (talkType) {
                // Gives the id only when exactly one row matches: ids [42] gives 42, while [] or
                // [3, 7] gives -1.
                TalkType.Talk_C2C -> messageDao.findMsgIds(sessionId, chatSeq)
                    .let { ids -> if (ids.size == 1) ids[0] else -1L }

                TalkType.Talk_C2G -> groupMessageDao.getMinChatSeq(sessionId, chatSeq, channel)
                else -> -1L
            }
        }
    }

    override suspend fun findChatSeqs(
        groupId: String,
        messages: List<Message>,
        channel: Int
    ): List<Long> {
        return readLock.withLock {
            if (messages.isEmpty()) {
                // withLock is inline, so this return leaves the whole function, and the lock is
                // still released in its finally block.
                return emptyList()
            }
            // Only the chatSeq values are sent; the DAO answers which of them exist for this group
            // and channel.
            val seqs = messages.mapTo(ArrayList(messages.size)) { it.chatSeq }
            groupMessageDao.findChatSeqs(groupId, seqs, channel)
        }
    }

    override suspend fun getSessionReadSeq(sessionId: String): Long {
        return readLock.withLock {
            val ids = sessionDao.getLastMsgIds(sessionId)
            // An empty result yields 0, otherwise the first id returned.
            ids.ifEmpty { listOf(0L) }[0]
        }
    }

    override suspend fun insertMessages(
        sessionId: String,
        messages: List<Message>
    ): List<Long> {
        return readLock.withLock {
            if (messages.isEmpty()) {
                return ArrayList()
            }
            val seqs = messages.mapTo(ArrayList(messages.size)) { it.chatSeq }
            // Only queries: it returns whichever of these chat seqs findChatSeqsIn finds for the
            // session, and writes nothing.
            messageDao.findChatSeqsIn(sessionId, seqs)
        }
    }

    override suspend fun saveSessions(sessions: List<Session>) {
        readLock.withLock { sessionDao.insertSessions(sessions) }
    }

    override suspend fun loadMessagesInTimeRange(
        groupId: String,
        startTimestamp: Long,
        endTimestamp: Long,
        channel: Int
    ): List<Message> {
        return readLock.withLock {
            groupMessageDao.loadMessagesInTimeRange(groupId, startTimestamp, endTimestamp, channel)
        }
    }

    override suspend fun loadSessionsPage(talkType: Int, index: Int, limit: Int): List<Session> {
        return readLock.withLock {
            sessionDao.getSessionPageByTalkType(talkType, index, limit)
        }
    }

    override suspend fun getSessionName(sessionId: String): String? {
        return readLock.withLock {
            // Takes the first withdraw record for the session, logs it, and returns its fromUid;
            // with no record the result is null.
            c2cWithdrawDao.getRecordsBySession(sessionId).getOrNull(0)?.apply {
                GimLog.msg.i("get c2c session $sessionId last withdraw executor $this")
            }?.fromUid
        }
    }

    override suspend fun saveSessionAbstract(state: SessionAbstract) {
        readLock.withLock {
            sessionDao.updateSessionBase(state)
        }
    }

    override suspend fun clearDeletedSessions() {
        readLock.withLock { sessionDao.clearDeletedSessions() }
    }

    /**
     * Not a suspend function, so the calling thread blocks while it waits for the read lock.
     */
    override fun updateNoDisturbList(noDisturbList: List<SessionNoDisturb>) {
        readLock.withLock { sessionDao.updateNoDisturbList(noDisturbList) }
    }

    override suspend fun saveWithdrawRecord(withdrawRecord: WithdrawRecord) {
        readLock.withLock { c2cWithdrawDao.updateRecord(withdrawRecord) }
    }

    override fun observeSessions(): Flow<List<Session>> {
        // The lock covers only creating the Flow; collecting it happens later, outside the lock.
        return readLock.withLock {
            sessionDao.observeSessions()
        }
    }

    override suspend fun insertMessagesWithIds(messages: List<Message>): List<Long> {
        return readLock.withLock {
            if (messages.isEmpty()) {
                return emptyList()
            }
            // The batch is routed by the first message's talk type; an unknown code inserts
            // nothing and returns an empty list.
            when (messages[0].talkType) {
                TalkType.Talk_C2C.code -> messageDao.insertMessages(messages)
                TalkType.Talk_C2G.code -> groupMessageDao.insertMessages(messages)
                else -> emptyList()
            }
        }
    }

    override suspend fun deleteMessage(message: Message) {
        readLock.withLock {
            // Sets the flag on the caller's own object, then stores it through an update, so the
            // row is kept and marked deleted.
            message.isDelete = true
            when (message.talkType) {
                TalkType.Talk_C2C.code -> messageDao.updateMessage(message)
                TalkType.Talk_C2G.code -> groupMessageDao.updateMessage(message)
            }
        }
    }

    override suspend fun getAllSessions(): List<Session> {
        return readLock.withLock {
            sessionDao.getAllSessions()
        }
    }

    override fun getNoDisturbList(): List<ClassifyUnreadCount> {
        return readLock.withLock {
            sessionDao.getClassifyUnreadCounts()
        }
    }

    override suspend fun containsMessage(
        sessionId: String,
        chatSeq: Long,
        talkType: TalkType,
        channel: Int
    ): Boolean {
        return readLock.withLock {
            when (talkType) {
                TalkType.Talk_C2C -> messageDao.findMsgIds(sessionId, chatSeq).isNotEmpty()
                // A group message counts as present only when the min seq is above 0, so a result
                // of 0 or -1 means not found.
                TalkType.Talk_C2G -> groupMessageDao.getMinChatSeq(
                    sessionId,
                    chatSeq,
                    channel
                ) > 0

                else -> false
            }
        }
    }

    override fun saveNoDisturb(noDisturb: SessionNoDisturb) {
        readLock.withLock { sessionDao.updateNoDisturb(noDisturb) }
    }

    override suspend fun insertMessage(message: Message): Long {
        return readLock.withLock {
            // A null sessionID returns 0 without inserting; an unknown talk type also returns 0.
            message.sessionID ?: return 0L

            when (message.talkType) {
                TalkType.Talk_C2C.code -> messageDao.insertMessage(message)
                TalkType.Talk_C2G.code -> groupMessageDao.insertMessage(message)
                else -> 0L
            }
        }
    }

    override fun observeNoDisturbList(): Flow<List<ClassifyUnreadCount>> {
        return readLock.withLock {
            sessionDao.observeClassifyUnreadCounts()
        }
    }

    override suspend fun pinSession(sessionId: String, pin: Boolean) {
        readLock.withLock { sessionDao.updatePin(SessionPin(sessionId, pin)) }
    }

    override suspend fun getSessionMaxChatSeq(sessionId: String): Long {
        return readLock.withLock {
            val list = messageDao.getLatestChatSeq(sessionId)
            // A session with no messages yields 0.
            list.ifEmpty { listOf(0L) }[0]
        }
    }

    override suspend fun loadSessionDetail(sessionId: String): Session? {
        return readLock.withLock {
            val list = sessionDao.getSessionById(sessionId)
            // First matching session, or null when there is none.
            list.getOrNull(0)
        }
    }

    override suspend fun getSessionsByTalkType(talkType: Int): List<Session> {
        return readLock.withLock { sessionDao.getSessionsByTalkType(talkType) }
    }

    /**
     * Must complete before any other method, since all DAO fields are lateinit. The write lock
     * waits for current readers and holds off new ones while the fields are replaced.
     */
    fun initDatabase(context: Context, uid: String, disableWAL: Boolean) {
        writeLock.withLock {
            val db = GimDatabase.createDatabase(context, uid, disableWAL)
            messageDao = db.getMessageDao()
            sessionDao = db.getSessionDao()
            c2cWithdrawDao = db.getWithdrawRecordDao()
            syncDao = db.getCacheDao()

            groupMessageDao = MessageDao(db.openHelper.writableDatabase)
            // Assigned after the DAOs, so delayBy, which needs the write lock, only ever sees a
            // database whose DAOs are already in place.
            database = db
            GimLog.db.i("db delegate init, uid:$uid, disableWAL:$disableWAL")
        }
    }

    suspend fun queryMessage(
        sessionId: String,
        talkType: TalkType,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
        channel: Int
    ): Message? {
        return readLock.withLock {
            when (talkType) {
                // Same key lookup as findMessage but without errorCode; the group branch uses
                // findNextMessage with channel.
                TalkType.Talk_C2C -> messageDao.findByKey(sessionId, chatSeq, msgTimestamp, fromUid)
                    .firstOrNull()

                TalkType.Talk_C2G -> groupMessageDao.findNextMessage(
                    sessionId, chatSeq, msgTimestamp, fromUid, channel
                )

                else -> null
            }
        }
    }

    override suspend fun clearMessages(sessionId: String) {
        readLock.withLock {
            // Only resets the session's unread count to 0; no message rows are touched.
            sessionDao.updateUnread(SessionUnreadCount(sessionId, 0))
        }
    }

    override suspend fun loadMessagesAfterChatSeq(
        groupId: String,
        chatSeq: Long,
        channel: Int,
        limit: Int
    ): List<Message> {
        return readLock.withLock {
            groupMessageDao.loadMessagesAfterChatSeq(groupId, chatSeq, channel, limit)
        }
    }

    override suspend fun deleteSessions(sessionIds: List<String>) {
        readLock.withLock {
            // Each id becomes a delete flag set to true, and all of them are sent in a single DAO
            // call.
            val deleteList = sessionIds.map { SessionDelete(it, true) }
            sessionDao.updateSessionDeletes(deleteList)
        }
    }

    override suspend fun getMessagesByType(msgType: Int): List<Message> {
        return readLock.withLock { messageDao.getByMsgType(msgType) }
    }

    override suspend fun loadHistoryMessages(
        groupId: String,
        lastMsg: Message?,
        pageSize: Int,
        channel: Int,
        loadHistoryMode: LoadHistoryMode
    ): List<Message> {
        // Any mode other than MODE_OLDER loads newer messages.
        return if (loadHistoryMode == LoadHistoryMode.MODE_OLDER)
            loadGroupOlderHistoryMessage(groupId, lastMsg, pageSize, channel)
        else loadGroupNewerHistoryMessage(groupId, lastMsg, pageSize, channel)
    }

    override suspend fun getUnreadCount(
        sessionId: String,
        fromUid: String,
        chatSeq: Long
    ): Int {
        // Returns the Int that existsRecord gives for this session, sender and chat seq.
        return readLock.withLock { c2cWithdrawDao.existsRecord(sessionId, fromUid, chatSeq) }
    }

    override suspend fun countWithdrawFlags(withDrawFlag: MessageWithDrawFlag): Int {
        return readLock.withLock {
            // Returns the result of the updateWithdrawFlag call.
            messageDao.updateWithdrawFlag(withDrawFlag)
        }
    }

    override suspend fun getLastMessage(sessionId: String, talkType: TalkType): Message? {
        return readLock.withLock {
            when (talkType) {
                // Asks each DAO for a single latest row and takes it, or null when the session has
                // none.
                TalkType.Talk_C2C -> messageDao.getRecentActive(sessionId, 1).firstOrNull()
                TalkType.Talk_C2G -> groupMessageDao.loadLatestMessages(sessionId, 1).firstOrNull()
                else -> null
            }
        }
    }

    override suspend fun countMessages(sessionId: String): Int {
        return readLock.withLock {
            messageDao.countBySession(sessionId)
        }
    }

    override suspend fun loadSessionsPageByClassify(
        offset: Int,
        limit: Int,
        classify: Int?
    ): List<Session> {
        return readLock.withLock {
            // A null classify pages over all sessions; offset and limit are passed through
            // unchanged.
            if (classify == null) {
                sessionDao.getSessionPage(offset, limit)
            } else {
                sessionDao.getSessionPageByClassify(offset, limit, classify)
            }
        }
    }

    override suspend fun loadMessagesPage(
        sessionId: String,
        fromTimestamp: Long,
        pageSize: Int
    ): List<Message> {
        return readLock.withLock {
            when {
                // fromTimestamp 0 means start from the most recent messages. Either result is
                // reversed before it is returned, so a DAO list [a, b, c] comes back as [c, b, a].
                fromTimestamp == 0L -> messageDao.getRecentActive(sessionId, pageSize)
                else -> messageDao.findBeforeLimited(sessionId, fromTimestamp, pageSize)
            }.reversed()
        }
    }

    override suspend fun getMaxChatSeq(groupId: String, channel: Int): Long {
        return readLock.withLock { groupMessageDao.getMaxChatSeq(groupId, channel) }
    }

    override suspend fun insertWithdrawRecord(withdrawRecord: WithdrawRecord): Long {
        return readLock.withLock { c2cWithdrawDao.insertRecord(withdrawRecord) }
    }

    override suspend fun deleteMessages(msgType: Int) {
        readLock.withLock { messageDao.deleteByMsgType(msgType) }
    }

    override suspend fun loadMessagesBetween(
        sessionId: String,
        fromTimestamp: Long,
        toTimestamp: Long
    ): List<Message> {
        return readLock.withLock {
            when {
                // Zero acts as an open bound. Both zero gives all active messages; only from = 0
                // gives messages before to; only to = 0 gives messages from from onward.
                fromTimestamp == 0L && toTimestamp == 0L -> messageDao.getAllActive(sessionId)
                fromTimestamp == 0L -> messageDao.findBefore(sessionId, toTimestamp)
                toTimestamp == 0L -> messageDao.findFromTimestamp(sessionId, fromTimestamp)
                else -> messageDao.findInRange(sessionId, fromTimestamp, toTimestamp)
            }
        }
    }

    private suspend fun loadGroupOlderHistoryMessage(
        groupId: String,
        lastMsg: Message?,
        pageSize: Int,
        channel: Int
    ): List<Message> {
        // With no anchor message, the latest pageSize messages are loaded.
        return readLock.withLock {
            if (lastMsg == null) {
                groupMessageDao.loadLatestMessages(groupId, pageSize, channel)
            } else {
                val lastMsgTime = lastMsg.timestamp
                val msgs = groupMessageDao.loadMessagesBeforeTime(groupId, lastMsgTime, channel)
                // Ties on timestamp are broken by chatSeq: only rows with a chatSeq below the
                // anchor's are kept, so the anchor and anything after it are left out.
                val sameTimeMsgs = msgs.filter { it.chatSeq < lastMsg.chatSeq }
                // With enough candidates the page is the last pageSize of them; for example, 25
                // kept with pageSize 20 returns the final 20.
                if (sameTimeMsgs.size >= pageSize) {
                    GimLog.db.i("load group history msg, equals to time msgs size: ${sameTimeMsgs.size}")
                    sameTimeMsgs.takeLast(pageSize)
                } else {
                    val msgList = ArrayList<Message>()
                    msgList.addAll(sameTimeMsgs)
                    // Fills the remainder: with pageSize 20 and 8 same-time rows, 12 more are
                    // requested, and they are appended after the same-time rows.
                    val needSize = pageSize - sameTimeMsgs.size
                    val earlierMessages =
                        groupMessageDao.loadMessagesBeforeSeq(groupId, lastMsgTime, needSize, channel)
                    GimLog.db.i("load group history msg, same time msgs size: ${sameTimeMsgs.size}, earlier msgs size: ${earlierMessages.size}")
                    msgList.addAll(earlierMessages)
                    msgList
                }
            }
        }
    }

    private suspend fun loadGroupNewerHistoryMessage(
        groupId: String,
        lastMsg: Message?,
        pageSize: Int,
        channel: Int
    ): List<Message> {
        return readLock.withLock {
            if (lastMsg == null) {
                // With no anchor message, loads forward from timestamp 0.
                groupMessageDao.loadMessagesFromTime(groupId, 0, pageSize, channel)
            } else {
                val lastMsgTime = lastMsg.timestamp
                val msgs = groupMessageDao.loadMessagesAfterTime(groupId, lastMsgTime, channel)
                // Keeps only rows whose chatSeq is above the anchor's, so messages sharing its
                // timestamp but already seen are dropped.
                val sameTimeMsgs = msgs.filter { it.chatSeq > lastMsg.chatSeq }
                if (sameTimeMsgs.size >= pageSize) {
                    GimLog.db.i("load group newer history msg, equals to time msgs size: ${sameTimeMsgs.size}")
                    // As in the older direction, a surplus is trimmed to the last pageSize rows.
                    sameTimeMsgs.takeLast(pageSize)
                } else {
                    val msgList = ArrayList<Message>()
                    msgList.addAll(sameTimeMsgs)
                    // With pageSize 20 and 5 same-time rows, 15 more are requested, starting at
                    // the anchor's timestamp.
                    val needSize = pageSize - sameTimeMsgs.size
                    val newerMessages =
                        groupMessageDao.loadMessagesFromTime(groupId, lastMsgTime, needSize, channel)
                    GimLog.db.i("load group history msg, same time msgs size: ${sameTimeMsgs.size}, newer msgs size: ${newerMessages.size}")
                    msgList.addAll(newerMessages)
                    msgList
                }
            }
        }
    }
}
