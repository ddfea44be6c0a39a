/*
 * Room builds the SQL for these methods, and FamilyDaoImpl implements them, expanding each :ids
 * list into one placeholder per element.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvavik.android.main.chat.db.bean.IMFamilyBean

/**
 * Cached families (im_family), by family id.
 */
@Dao
interface ImFamilyDao {
    @Query("SELECT * FROM im_family WHERE id = :id")
    suspend fun getById(id: Long): IMFamilyBean?

    @Query("SELECT * FROM im_family WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<IMFamilyBean>

    /**
     * Both inserts overwrite a row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: IMFamilyBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<IMFamilyBean>)

    @Query("UPDATE im_family SET updateTime = :updateTime WHERE id = :id")
    suspend fun updateUpdateTime(id: Long, updateTime: Long)

    /**
     * Sets the same updateTime on every listed family; ids with no stored row change nothing.
     */
    @Query("UPDATE im_family SET updateTime = :updateTime WHERE id IN (:ids)")
    suspend fun updateUpdateTimeForIds(ids: List<Long>, updateTime: Long)
}
