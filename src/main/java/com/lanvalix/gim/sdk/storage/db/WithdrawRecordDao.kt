/*
 * Declares storage access for withdraw_record rows: insert or replace, update by key, list rows
 * whose done flag is 0, fetch a session's latest row, and test whether a session, sender and
 * sequence triple exists.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import im.storage.entity.WithdrawRecord

@Dao
interface WithdrawRecordDao {
    @Update(entity = WithdrawRecord::class)
    fun updateRecord(record: WithdrawRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(record: WithdrawRecord): Long

    @Query("SELECT * FROM withdraw_record WHERE done = 0")
    fun getUndoneRecords(): List<WithdrawRecord>

    /**
     * Despite the plural name, LIMIT 1 yields at most the single highest-id row.
     */
    @Query("SELECT * FROM withdraw_record WHERE session_id = :sessionId ORDER BY id DESC Limit 1")
    fun getRecordsBySession(sessionId: String): List<WithdrawRecord>

    @Query("SELECT EXISTS (SELECT 1 FROM withdraw_record WHERE session_id = :sessionId AND from_uid = :fromUid AND chat_seq = :chatSeq)")
    fun existsRecord(
        sessionId: String,
        fromUid: String,
        chatSeq: Long
    ): Int
}
