package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvavik.android.main.chat.db.bean.IMFamilyExtraBean

/**
 * Cached family extras of the family group chats (im_family_extra), by family id.
 */
@Dao
interface ImConversationDao {
    @Query("SELECT * FROM im_family_extra WHERE id = :id")
    suspend fun getById(id: Long): IMFamilyExtraBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: IMFamilyExtraBean)
}
