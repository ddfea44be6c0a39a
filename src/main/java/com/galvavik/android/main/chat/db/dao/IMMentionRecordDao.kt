/*
 * Declares Room access to mention records grouped by sessionId. Records can be bulk-inserted with
 * replace on conflict, read back oldest first, and deleted per session, per batch of sessions or
 * per single seqId. The transactional method lets a caller swap a session's full set of records in
 * one step.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean

@Dao
interface IMMentionRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(mentions: List<IMMentionRecordBean>)

    // ✅ 查出某个会话的所有 mention 记录
    @Query("SELECT * FROM im_mention_record WHERE sessionId = :sessionId ORDER BY timestamp ASC")
    suspend fun getBySessionId(sessionId: String): List<IMMentionRecordBean>

    // ✅ 删除某个会话的 mention 记录
    @Query("DELETE FROM im_mention_record WHERE sessionId = :sessionId")
    suspend fun deleteBySessionId(sessionId: String)

    /**
     * Runs as one transaction, so no reader sees the session emptied but not yet refilled, and if
     * the insert fails the delete is rolled back too.
     */
    @Transaction
    suspend fun replaceMentionsForSession(sessionId: String, newMentions: List<IMMentionRecordBean>) {
        // Deleting first drops rows missing from newMentions, and an empty newMentions leaves the
        // session with no mention records.
        deleteBySessionId(sessionId)
        insertAll(newMentions)
    }

    @Query("DELETE FROM im_mention_record WHERE sessionId IN (:sessionIds)")
    suspend fun deleteBySessionIds(sessionIds: List<String>)

    @Query("DELETE FROM im_mention_record WHERE sessionId = :sessionId AND seqId = :seqId")
    suspend fun deleteBySessionAndSeqId(sessionId: String, seqId: String)
}
