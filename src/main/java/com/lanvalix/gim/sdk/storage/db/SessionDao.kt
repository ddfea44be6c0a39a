/*
 * Declares the Room inserts, partial updates and reads of the session table. Whole rows go in
 * through the inserts, while a single group of fields changes through an @Update that takes a
 * small im.storage.entity class carrying the session_id and the columns it sets, so other columns
 * keep their values. Reads come as plain lists run on the calling thread, or as Flows that emit
 * again after each change to the table.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvalix.gim.sdk.storage.Session
import im.storage.entity.ClassifyUnreadCount
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionDelete
import im.storage.entity.SessionMsgCursor
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionPin
import im.storage.entity.SessionReadSeq
import im.storage.entity.SessionSeq
import im.storage.entity.SessionUnreadCount
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the session table; SessionDaoImpl2 implements it. Lists leave deleted sessions out
 * and run pinned first, then newest first.
 */
@Dao
interface SessionDao {
    /**
     * SQLite REPLACE deletes a row with the same session_id and inserts the new one, so every
     * column, unset ones included, takes the new object's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSession(session: Session)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSessions(sessions: List<Session>)

    /**
     * Partial entity update: the row is matched by the session_id the entity carries, and when no
     * row has that id nothing changes and no error is raised.
     */
    @Update(entity = Session::class)
    fun updateReadSeq(readSeq: SessionReadSeq)

    @Update(entity = Session::class)
    fun updateReadSeqs(readSeqs: List<SessionReadSeq>)

    @Update(entity = Session::class)
    fun updateSessionSeq(sessionSeq: SessionSeq)

    @Update(entity = Session::class)
    fun updateSessionBase(sessionAbstract: SessionAbstract)

    @Update(entity = Session::class)
    fun updateSessionDelete(sessionDelete: SessionDelete)

    @Update(entity = Session::class)
    fun updateSessionDeletes(sessionDeletes: List<SessionDelete>)

    @Update(entity = Session::class)
    fun updateMsgCursor(msgCursor: SessionMsgCursor)

    @Update(entity = Session::class)
    fun updateNoDisturb(noDisturb: SessionNoDisturb)

    @Update(entity = Session::class)
    fun updateNoDisturbList(noDisturbList: List<SessionNoDisturb>)

    @Update(entity = Session::class)
    fun updatePin(pin: SessionPin)

    @Update(entity = Session::class)
    fun updateUnread(unreadCount: SessionUnreadCount)

    /** Sets every offline message cursor back to 0, so the next sync starts from the beginning. */
    @Query("UPDATE session SET align_msg_cursor = 0")
    fun alignMsgCursors()

    @Query("DELETE FROM session WHERE is_delete = 1")
    fun clearDeletedSessions()

    /**
     * session_id is the primary key, so the list holds zero or one row, and a soft-deleted row is
     * returned too.
     */
    @Query("SELECT * FROM session WHERE session_id = :sessionId")
    fun getSessionById(sessionId: String): List<Session>

    @Query("SELECT last_msg_id FROM session WHERE session_id = :sessionId")
    fun getLastMsgIds(sessionId: String): List<Long>

    @Query("SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC")
    fun getAllSessions(): List<Session>

    @Query("SELECT * FROM session WHERE is_delete = 0 AND classify = :classify ORDER BY pin DESC, update_time DESC")
    fun getSessionsByClassify(classify: Int): List<Session>

    @Query("SELECT * FROM session WHERE is_delete = 0 AND talk_type = :talkType ORDER BY pin DESC, update_time DESC")
    fun getSessionsByTalkType(talkType: Int): List<Session>

    /**
     * offset counts rows in the same pinned-first, newest-first order; offset 20 with limit 20
     * gives the 21st to 40th session.
     */
    @Query("SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC LIMIT :limit OFFSET :offset")
    fun getSessionPage(offset: Int, limit: Int): List<Session>

    @Query("SELECT * FROM session WHERE is_delete = 0 AND classify = :classify ORDER BY pin DESC, update_time DESC LIMIT :limit OFFSET :offset")
    fun getSessionPageByClassify(offset: Int, limit: Int, classify: Int): List<Session>

    /**
     * index is the offset here, bound after limit.
     */
    @Query("SELECT * FROM session WHERE is_delete = 0 AND talk_type = :talkType ORDER BY pin DESC, update_time DESC LIMIT :limit OFFSET :index")
    fun getSessionPageByTalkType(talkType: Int, index: Int, limit: Int): List<Session>

    /**
     * Emits the full list again whenever Room sees the session table change.
     */
    @Query("SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC")
    fun observeSessions(): Flow<List<Session>>

    /**
     * Only sessions with unread messages appear; a session at zero is absent rather than listed
     * with 0.
     */
    @Query("SELECT session_id, classify, unread_count, no_disturb FROM session WHERE is_delete = 0 AND unread_count > 0")
    fun getClassifyUnreadCounts(): List<ClassifyUnreadCount>

    @Query("SELECT session_id, classify, unread_count, no_disturb FROM session WHERE is_delete = 0 AND unread_count > 0")
    fun observeClassifyUnreadCounts(): Flow<List<ClassifyUnreadCount>>
}
