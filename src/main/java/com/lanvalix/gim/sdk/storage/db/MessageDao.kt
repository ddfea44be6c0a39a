/*
 * Stores and reads group chat messages in two ways. MessageDao works on a raw
 * SupportSQLiteDatabase: each public method first runs the create-table SQL that GroupMessageSql
 * builds for the group id. It then compiles or queries SQL text that GroupMessageSql also builds
 * per group id, binds arguments in placeholder order and maps rows with
 * GroupMessageSql.cursorToMessages. Batch insert and batch update each run in one transaction with
 * one reused compiled statement. MessageDao2 is a Room interface over the message table, filtered
 * mostly by session_id, whose method bodies Room generates from the annotations.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import im.storage.entity.MessageWithDrawFlag

/**
 * Holds no state but the database handle, so each call stands alone; the handle is never closed
 * here.
 */
class MessageDao(private val database: SupportSQLiteDatabase) {

    /**
     * Runs at the start of every public method except the two that return early on a null
     * sessionID, reads included, so the SQL it builds must tolerate an already existing table, and
     * reads on a group that was never written still find a table.
     */
    private fun ensureTable(groupId: String) {
        database.execSQL(GroupMessageSql.createTableSql(groupId))
    }

    /** 删除指定频道的消息 */
    fun deleteMessages(groupId: String, channelId: Int) {
        ensureTable(groupId)
        // The channel id goes into the SQL text itself rather than being bound, so each channel
        // compiles its own statement text.
        val stmt = database.compileStatement(
            GroupMessageSql.deleteByChannelSql(groupId, channelId),
        )
        // use closes the compiled statement even when the delete throws; the affected-row count is
        // discarded.
        stmt.use { it.executeUpdateDelete() }
    }

    /** Deletes the group's messages whose chatSeq is at most maxSeq, in every channel. */
    fun deleteMessagesUpTo(groupId: String, maxSeq: Long) {
        ensureTable(groupId)
        val stmt = database.compileStatement(GroupMessageSql.deleteUpToSeqSql(groupId))
        stmt.use {
            // The statement has exactly one placeholder, the upper seq bound.
            it.bindLong(1, maxSeq)
            it.executeUpdateDelete()
        }
    }

    /** 根据 chatSeq 列表批量查询已存在的消息 chatSeq */
    fun findChatSeqs(groupId: String, chatSeqs: List<Long>, channelId: Int): List<Long> {
        ensureTable(groupId)
        val sql = GroupMessageSql.selectChatSeqsIn(groupId, chatSeqs)
        // Argument order must match the placeholders: group id, channel id, then one entry per
        // chatSeq; chatSeqs also goes to the SQL builder so the IN placeholder count can follow
        // the list size.
        val queryArgs = mutableListOf<Any>(groupId, channelId)
        queryArgs.addAll(chatSeqs)
        val cursor = database.query(sql, queryArgs.toTypedArray())
        val result = mutableListOf<Long>()
        try {
            while (cursor.moveToNext()) {
                // Rows whose first column is NULL are skipped, so the result can be shorter than
                // the row count; order follows the cursor.
                val v = if (cursor.isNull(0)) null else cursor.getLong(0)
                if (v != null) result.add(v)
            }
        } finally {
            cursor.close()
        }
        return result
    }

    /** 保存单条 Message，返回 rowId；无 sessionID 时返回 0 */
    fun insertMessage(message: Message): Long {
        // A message without sessionID is not stored and 0 comes back instead of a rowId; the
        // session id also serves as the group id that picks the table.
        val sessionId = message.sessionID ?: return 0L
        ensureTable(sessionId)
        val stmt = database.compileStatement(
            GroupMessageSql.insertOrReplaceSql(sessionId),
        )
        return stmt.use {
            GroupMessageSql.bindMessage(it, message)
            it.executeInsert()
        }
    }

    /** 事务保存 Message 列表，返回 rowId 列表 */
    fun insertMessages(messages: List<Message>): List<Long> {
        if (messages.isEmpty()) return emptyList()
        database.beginTransaction()
        return try {
            val rowIds = mutableListOf<Long>()
            // Every message goes to the table of the first message's sessionID; a null there
            // throws NullPointerException inside the try, so endTransaction still runs and nothing
            // is committed.
            val sessionId = messages[0].sessionID!!
            ensureTable(sessionId)
            val stmt = database.compileStatement(
                GroupMessageSql.insertOrReplaceSql(sessionId),
            )
            // One compiled statement is rebound per message; index always equals rowIds.size here,
            // so add(index, …) appends and rowIds[i] is the rowId of messages[i].
            stmt.use { messages.forEachIndexed { index, item ->
                GroupMessageSql.bindMessage(stmt, item)
                rowIds.add(index, stmt.executeInsert())
            } }
            // Reached only when every insert succeeded; if any insert throws, endTransaction rolls
            // back all inserts of this call.
            database.setTransactionSuccessful()
            rowIds
        } finally {
            database.endTransaction()
        }
    }

    /** 加载指定时间点之前的消息 */
    fun loadMessagesBeforeTime(groupId: String, timestamp: Long, channelId: Int): List<Message> {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessagesAtTimestampDesc(groupId),
            arrayOf(groupId, timestamp, channelId),
        )
        // The finally closes the cursor even when mapping rows throws; every reader below follows
        // the same pattern.
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 加载指定时间点之后的消息 */
    fun loadMessagesAfterTime(groupId: String, timestamp: Long, channelId: Int): List<Message> {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessagesAtTimestampAsc(groupId),
            arrayOf(groupId, timestamp, channelId),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 加载时间范围内的消息；endTimestamp 为 0 时不限结束时间 */
    fun loadMessagesInTimeRange(groupId: String, startTimestamp: Long, endTimestamp: Long, channelId: Int): List<Message> {
        ensureTable(groupId)
        // An end of 0 selects the open-ended query with three arguments, any other value binds
        // four: (g, 1000, 0, ch) runs the first query, (g, 1000, 2000, ch) the second.
        val cursor = if (endTimestamp == 0L) {
            database.query(
                GroupMessageSql.selectMessagesAfter(groupId),
                arrayOf(groupId, startTimestamp, channelId),
            )
        } else {
            database.query(
                GroupMessageSql.selectMessagesBetween(groupId),
                arrayOf(groupId, startTimestamp, endTimestamp, channelId),
            )
        }
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 从 fromTimestamp 起分页加载消息 */
    fun loadMessagesBeforeSeq(groupId: String, fromTimestamp: Long, limit: Int, channelId: Int): List<Message> {
        ensureTable(groupId)
        // Parameter order (fromTimestamp, limit, channelId) differs from bind order (timestamp,
        // channel, limit); positional callers must follow the signature, not the SQL.
        val cursor = database.query(
            GroupMessageSql.selectMessagesBefore(groupId),
            arrayOf(groupId, fromTimestamp, channelId, limit),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 从 chatSeq 起分页加载消息 */
    fun loadMessagesBeforeChatSeq(groupId: String, chatSeq: Long, channelId: Int, limit: Int): List<Message> {
        ensureTable(groupId)
        // Unlike loadMessagesBeforeSeq, this signature takes channelId before limit.
        val cursor = database.query(
            GroupMessageSql.selectMessagesUpToSeq(groupId),
            arrayOf(groupId, chatSeq, channelId, limit),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 从 fromTimestamp 起分页加载消息 */
    fun loadMessagesFromTime(groupId: String, fromTimestamp: Long, limit: Int, channelId: Int): List<Message> {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessagesAfterAsc(groupId),
            arrayOf(groupId, fromTimestamp, channelId, limit),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 加载最新消息 */
    fun loadLatestMessages(groupId: String, limit: Int = 20, channelId: Int = 0): List<Message> {
        // Without explicit arguments it reads up to 20 rows from channel 0.
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectLatestMessages(groupId),
            arrayOf(groupId, channelId, limit),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 从 chatSeq 起分页加载消息 */
    fun loadMessagesAfterChatSeq(groupId: String, chatSeq: Long, channelId: Int, limit: Int): List<Message> {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessagesFromSeqAsc(groupId),
            arrayOf(groupId, chatSeq, channelId, limit),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 按 fromSeq 加载消息 */
    fun loadMessagesFromSeq(groupId: String, fromSeq: Long, channelId: Int): List<Message> {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessagesBySeq(groupId),
            arrayOf(groupId, fromSeq, channelId),
        )
        return try {
            GroupMessageSql.cursorToMessages(cursor)
        } finally {
            cursor.close()
        }
    }

    /** 查询最新 chatSeq，无结果返回 0 */
    fun getMaxChatSeq(groupId: String, channelId: Int): Long {
        ensureTable(groupId)
        // The literal 1 fills the limit placeholder, so at most one row comes back.
        val cursor = database.query(
            GroupMessageSql.selectLatestChatSeqs(groupId),
            arrayOf(groupId, channelId, 1),
        )
        return try {
            while (cursor.moveToNext()) {
                val v = if (cursor.isNull(0)) null else cursor.getLong(0)
                if (v != null) return v
            }
            // 0 means no row or only NULL values; getMinChatSeq uses -1 for the same case, so
            // callers must check each sentinel separately.
            0L
        } finally {
            cursor.close()
        }
    }

    /** 按消息元数据查找带错误码的消息 */
    fun findMessage(groupId: String, chatSeq: Long, timestamp: Long, fromUid: String, channelId: Int, errCode: Int): Message? {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessageWithErrCode(groupId),
            arrayOf(groupId, chatSeq, channelId, timestamp, fromUid, errCode),
        )
        return try {
            // Several rows may match; only the first in cursor order is returned, null when none.
            GroupMessageSql.cursorToMessages(cursor).firstOrNull()
        } finally {
            cursor.close()
        }
    }

    /** 按消息元数据查找消息 */
    fun findNextMessage(groupId: String, chatSeq: Long, timestamp: Long, fromUid: String, channelId: Int): Message? {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMessageExact(groupId),
            arrayOf(groupId, chatSeq, channelId, timestamp, fromUid),
        )
        return try {
            // Same first-row-or-null rule as findMessage, without the error-code filter.
            GroupMessageSql.cursorToMessages(cursor).firstOrNull()
        } finally {
            cursor.close()
        }
    }

    /** 按 fromSeq 查询 chatSeq，无结果返回 -1 */
    fun getMinChatSeq(groupId: String, fromSeq: Long, channelId: Int): Long {
        ensureTable(groupId)
        val cursor = database.query(
            GroupMessageSql.selectMsgIdBySeq(groupId),
            arrayOf(groupId, fromSeq, channelId),
        )
        return try {
            while (cursor.moveToNext()) {
                val v = if (cursor.isNull(0)) null else cursor.getLong(0)
                if (v != null) return v
            }
            -1L
        } finally {
            cursor.close()
        }
    }

    /** 更新单条 Message */
    fun updateMessage(message: Message) {
        // A null sessionID makes this a silent no-op.
        val sessionId = message.sessionID ?: return
        ensureTable(sessionId)
        val stmt = database.compileStatement(
            GroupMessageSql.updateMessageSql(sessionId),
        )
        stmt.use {
            GroupMessageSql.bindMessageWithLocalId(it, message)
            // The affected-row count is discarded, so updating a message with no stored row passes
            // unnoticed.
            it.executeUpdateDelete()
        }
    }

    /** 事务内批量更新 Message */
    fun updateMessages(messages: List<Message>) {
        if (messages.isEmpty()) return
        database.beginTransaction()
        try {
            // As in insertMessages, the first message's sessionID picks the table for the whole
            // batch, and a null aborts it with NullPointerException before any update.
            val sessionId = messages[0].sessionID!!
            ensureTable(sessionId)
            val stmt = database.compileStatement(
                GroupMessageSql.updateMessageSql(sessionId),
            )
            stmt.use { messages.forEach { item ->
                GroupMessageSql.bindMessageWithLocalId(stmt, item)
                stmt.executeUpdateDelete()
            } }
            // Commit happens only after every update ran; an exception lets endTransaction roll
            // the batch back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * Room DAO for the one-to-one message table; MessageDaoImpl implements it.
 */
@Dao
interface MessageDao2 {
    // ==================== 更新操作 ====================

    @Update
    fun updateMessages(messages: List<Message>)

    /**
     * Room matches the row by the entity's primary key; a message with no stored row changes
     * nothing.
     */
    @Update
    fun updateMessage(message: Message)

    /**
     * Partial update: only the columns MessageWithDrawFlag carries are written to the message row
     * with its primary key; returns the number of rows changed, 0 when none matched.
     */
    @Update(entity = Message::class)
    fun updateWithdrawFlag(withDrawFlag: MessageWithDrawFlag): Int

    // ==================== 插入操作 ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<Message>): List<Long>

    /**
     * REPLACE removes any row conflicting on a unique key before inserting, so a conflict
     * overwrites the whole stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: Message): Long

    // ==================== 查询操作 ====================

    @Query("SELECT * FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq AND timestamp = :msgTimestamp AND from_uid = :fromUid AND err_code = :errorCode")
    fun findByKeyWithError(
        sessionId: String,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
        errorCode: Int
    ): List<Message>

    /**
     * Same as findByKeyWithError without the err_code filter; returns a list because several rows
     * may match the four columns.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq AND timestamp = :msgTimestamp AND from_uid = :fromUid")
    fun findByKey(
        sessionId: String,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String
    ): List<Message>

    /**
     * Rows with msg_status 3 are left out; results are oldest first.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq AND msg_status != 3 ORDER BY timestamp")
    fun findActiveByChatSeq(sessionId: String, chatSeq: Long): List<Message>

    /**
     * Newest first; rows whose is_delete is not 0 are skipped.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentActive(sessionId: String, limit: Int): List<Message>

    /**
     * Loads every such row of the session, oldest first, with no limit.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 ORDER BY timestamp ASC")
    fun getAllActive(sessionId: String): List<Message>

    /**
     * The lower bound is inclusive.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp >= :timestamp ORDER BY timestamp ASC")
    fun findFromTimestamp(sessionId: String, timestamp: Long): List<Message>

    /**
     * Half-open range: fromTimestamp included, toTimestamp excluded; from 100 to 200 returns a row
     * at 100 but not one at 200.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :toTimestamp AND timestamp >= :fromTimestamp ORDER BY timestamp ASC")
    fun findInRange(sessionId: String, fromTimestamp: Long, toTimestamp: Long): List<Message>

    /**
     * Strictly before the timestamp, oldest first and unlimited, unlike findBeforeLimited.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :timestamp ORDER BY timestamp ASC")
    fun findBefore(sessionId: String, timestamp: Long): List<Message>

    /**
     * Descending order with LIMIT yields the limit newest rows before fromTimestamp, newest first;
     * callers wanting time order must reverse it.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :fromTimestamp ORDER BY timestamp DESC LIMIT :limit")
    fun findBeforeLimited(sessionId: String, fromTimestamp: Long, limit: Int): List<Message>

    /**
     * No is_delete filter here, so ids of every row with that seq are returned.
     */
    @Query("SELECT msg_id FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq")
    fun findMsgIds(sessionId: String, chatSeq: Long): List<Long>

    /**
     * Not scoped to a session: searches every session's messages.
     */
    @Query("SELECT * FROM message WHERE msg_type = :msgType")
    fun getByMsgType(msgType: Int): List<Message>

    /**
     * Counts every row of the session, including those with is_delete set.
     */
    @Query("SELECT COUNT(*) FROM message WHERE session_id = :sessionId")
    fun countBySession(sessionId: String): Int

    // Highest chat seq among messages whose sender uid equals the session id.
    @Query("SELECT chat_seq FROM message WHERE session_id = :sessionId AND from_uid = :sessionId ORDER BY chat_seq DESC LIMIT 1")
    fun getLatestChatSeq(sessionId: String): List<Long>

    /**
     * Room expands the list into one placeholder per element; only seqs present in the table come
     * back, in no guaranteed order.
     */
    @Query("SELECT chat_seq FROM message WHERE session_id = :sessionId AND chat_seq IN (:chatSeqs)")
    fun findChatSeqsIn(sessionId: String, chatSeqs: List<Long>): List<Long>

    // ==================== 删除操作 ====================

    @Query("DELETE FROM message WHERE session_id = :sessionId")
    fun deleteBySession(sessionId: String)

    /**
     * Deletes across all sessions, matching getByMsgType's scope.
     */
    @Query("DELETE FROM message WHERE msg_type = :msgType")
    fun deleteByMsgType(msgType: Int)
}
