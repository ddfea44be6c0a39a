package com.lanvalix.gim.sdk.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvalix.gim.sdk.storage.Message
import im.storage.entity.MessageWithDrawFlag

@Dao
interface MessageDao {
    // ==================== 更新操作 ====================

    @Update
    fun updateMessages(messages: List<Message>)

    @Update
    fun updateMessage(message: Message)

    /**
     * Partial update: only the columns in MessageWithDrawFlag are written, to the Message row
     * matched by its primary key. Returns the number of rows changed, 0 when none matches.
     */
    @Update(entity = Message::class)
    fun updateWithdrawFlag(withDrawFlag: MessageWithDrawFlag): Int

    // ==================== 插入操作 ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<Message>): List<Long>

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique column before inserting,
     * so a re-insert overwrites it. The returned value is the new rowid.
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

    @Query("SELECT * FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq AND timestamp = :msgTimestamp AND from_uid = :fromUid")
    fun findByKey(
        sessionId: String,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String
    ): List<Message>

    /**
     * Rows with msg_status 3 are skipped, and results run oldest first.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq AND msg_status != 3 ORDER BY timestamp")
    fun findActiveByChatSeq(sessionId: String, chatSeq: Long): List<Message>

    /**
     * Results come newest first. SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentActive(sessionId: String, limit: Int): List<Message>

    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 ORDER BY timestamp ASC")
    fun getAllActive(sessionId: String): List<Message>

    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp >= :timestamp ORDER BY timestamp ASC")
    fun findFromTimestamp(sessionId: String, timestamp: Long): List<Message>

    /**
     * Half-open window: with from 100 and to 200, timestamps 100 through 199 are returned and 200
     * is not.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :toTimestamp AND timestamp >= :fromTimestamp ORDER BY timestamp ASC")
    fun findInRange(sessionId: String, fromTimestamp: Long, toTimestamp: Long): List<Message>

    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :timestamp ORDER BY timestamp ASC")
    fun findBefore(sessionId: String, timestamp: Long): List<Message>

    /**
     * Takes the newest limit rows strictly before fromTimestamp and returns them newest first,
     * unlike findBefore, which is ascending.
     */
    @Query("SELECT * FROM message WHERE session_id = :sessionId AND is_delete = 0 AND timestamp < :fromTimestamp ORDER BY timestamp DESC LIMIT :limit")
    fun findBeforeLimited(sessionId: String, fromTimestamp: Long, limit: Int): List<Message>

    @Query("SELECT msg_id FROM message WHERE session_id = :sessionId AND chat_seq = :chatSeq")
    fun findMsgIds(sessionId: String, chatSeq: Long): List<Long>

    @Query("SELECT * FROM message WHERE msg_type = :msgType")
    fun getByMsgType(msgType: Int): List<Message>

    @Query("SELECT COUNT(*) FROM message WHERE session_id = :sessionId")
    fun countBySession(sessionId: String): Int

    // Highest chat seq among messages whose sender uid equals the session id.
    @Query("SELECT chat_seq FROM message WHERE session_id = :sessionId AND from_uid = :sessionId ORDER BY chat_seq DESC LIMIT 1")
    fun getLatestChatSeq(sessionId: String): List<Long>

    @Query("SELECT chat_seq FROM message WHERE session_id = :sessionId AND chat_seq IN (:chatSeqs)")
    fun findChatSeqsIn(sessionId: String, chatSeqs: List<Long>): List<Long>

    // ==================== 删除操作 ====================

    @Query("DELETE FROM message WHERE session_id = :sessionId")
    fun deleteBySession(sessionId: String)

    @Query("DELETE FROM message WHERE msg_type = :msgType")
    fun deleteByMsgType(msgType: Int)
}
