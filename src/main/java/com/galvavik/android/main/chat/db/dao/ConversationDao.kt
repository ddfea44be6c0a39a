package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvavik.android.main.chat.db.bean.IMConversationBean

/**
 * The notification conversations of the chat list (one row per notification classify), with
 * their unread counts and summaries.
 */
@Dao
interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: IMConversationBean): Long

    @Update
    suspend fun update(bean: IMConversationBean): Int

    @Query("select * from IMConversationBean order by timestamp desc")
    suspend fun queryAll(): List<IMConversationBean>?

    @Query("select * from IMConversationBean where id == :id")
    suspend fun findById(id: Int): IMConversationBean?

    /** Sum of the unread counts; null when there are no rows. */
    @Query("select sum(unRead) from IMConversationBean")
    suspend fun totalUnread(): Int?

    @Query("delete from IMConversationBean")
    suspend fun deleteAll()
}
