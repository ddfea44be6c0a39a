/*
 * Declares Room access to the im_user table, with batch and single lookups by uid and inserts that
 * overwrite any row with the same uid.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvavik.android.main.chat.db.bean.IMUserBean

@Dao
interface IMUserDao {
    /**
     * A uid with no row is simply absent from the result, and the result has no guaranteed order.
     */
    @Query("SELECT * FROM im_user WHERE uid IN (:uidList)")
    suspend fun queryByUidList(uidList: List<Long>): MutableList<IMUserBean>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: MutableList<IMUserBean>)
    // 查询单个用户
    @Query("SELECT * FROM im_user WHERE uid = :uid")
    suspend fun findByUid(uid: Long): IMUserBean?
    // 插入或更新（根据主键冲突覆盖）
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: IMUserBean)
}
