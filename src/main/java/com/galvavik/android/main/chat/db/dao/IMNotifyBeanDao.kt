/*
 * Declares Room access to the IMNotifyBean table. It offers full listings sorted by timestamp in
 * either direction, lookup by id, a row count and newest-first paging, plus insert, update and
 * delete for single beans or lists.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvavik.android.main.chat.db.bean.IMNotifyBean

@Dao
interface IMNotifyBeanDao {
    /**
     * 所有消息， 根据时间逆序
     */
    @Query("select * from IMNotifyBean order by timestamp desc")
    suspend fun queryAllByTimestampDesc(): List<IMNotifyBean>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: IMNotifyBean): Long
    /**
     * Matches rows by the id primary key and returns how many changed, which is 0 when no row has
     * that id.
     */
    @Update
    suspend fun update(bean: IMNotifyBean): Int
    @Update
    suspend fun updateAll(beans: List<IMNotifyBean>)
    @Query("select * from IMNotifyBean order by timestamp asc")
    suspend fun queryAllByTimestampAsc(): List<IMNotifyBean>?
    @Delete
    suspend fun deleteList(beans: List<IMNotifyBean>)
    @Query("select * from IMNotifyBean where id == :id")
    suspend fun findById(id: Long): IMNotifyBean?
    @Query("select count(*) from IMNotifyBean")
    suspend fun count2(): Int
    /**
     * offset counts rows skipped in newest-first order, so offset 40 with limit 20 returns rows 41
     * to 60, and rows with equal timestamps have no fixed order across pages.
     */
    @Query("select * from IMNotifyBean order by timestamp desc limit :limit offset :offset")
    suspend fun queryPage(offset: Int, limit: Int): List<IMNotifyBean>
    @Query("delete from IMNotifyBean")
    suspend fun deleteAll()
}
