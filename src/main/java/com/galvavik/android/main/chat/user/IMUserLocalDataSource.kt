/*
 * Caches user info in the current database's familyExtraDao on the IO dispatcher, converting
 * through the mapper extensions. DAO errors are logged and swallowed, so reads fall back to null
 * or an empty list and writes do nothing.
 */
package com.galvavik.android.main.chat.user

import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.db.DBManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog

class IMUserLocalDataSource (
) {

    /**
     * 根据uid, 获取用户
     */
    suspend fun getUser(uid: Long): BatchUserInfo? = withContext(Dispatchers.IO) {
        try {
            // A null database or DAO ends the chain with null, the same result as a missing user.
            DBManager.currentDatabase
                ?.familyExtraDao
                ?.findByUid(uid)
                ?.toBatchUserInfo()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
    }

    /**
     * 根据uidList, 获取用户
     */
    suspend fun getUsers(uidList: List<Long>): List<BatchUserInfo> = withContext(Dispatchers.IO) {
        // Rows whose content is empty or fails to decode are dropped here.
        try {
            DBManager.currentDatabase
                ?.familyExtraDao
                ?.queryByUidList(uidList)
                ?.mapNotNull { it.toBatchUserInfo() }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            // A caught error and a null chain both reach the trailing elvis and become an empty
            // list.
            null
        }
    } ?: emptyList()


    /**
     * 保存用户信息
     */
    suspend fun saveUser(userUiData: BatchUserInfo) = withContext(Dispatchers.IO) {
        // Info without a user object has no uid to key by, so nothing is written.
        val userBean = userUiData.toIMUserBean() ?: return@withContext null
        try {
            DBManager.currentDatabase
                ?.familyExtraDao
                ?.insert(userBean)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
    }

    /**
     * 保存用户信息
     */
    suspend fun saveUsers(userList: List<BatchUserInfo>): Unit = withContext(Dispatchers.IO) {
        val userBeans = userList.mapNotNull { it.toIMUserBean() }
        // An empty list means every entry lacked a user, so the DAO is not called.
        if (userBeans.isEmpty()) {
            return@withContext
        }
        try {
            DBManager.currentDatabase
                ?.familyExtraDao
                ?.insertAll(userBeans.toMutableList())
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
