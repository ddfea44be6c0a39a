package com.galvavik.android.main.chat.family

import com.galvavik.android.main.chat.db.DBManager
import com.galvavik.android.main.chat.group.model.FamilyExtraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog

/**
 * Family extras kept in the user's chat database (im_family_extra), by family id.
 */
class IMFamilyExtraLocalDataSource {

    /**
     * The cached extra of a family; null when none is stored or it cannot be read.
     */
    suspend fun fetchFamilyExtra(id: Long): FamilyExtraInfo? {
        return withContext(Dispatchers.IO) {
            try {
                DBManager.currentDatabase?.conversationDao?.getById(id)?.toFamilyExtraInfo()
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            }
        }
    }

    /**
     * Stores the extra, replacing the one of the same family.
     */
    suspend fun cacheFamilyExtra(data: FamilyExtraInfo) {
        withContext(Dispatchers.IO) {
            val bean = data.toIMFamilyExtraBean()
            try {
                DBManager.currentDatabase?.conversationDao?.insert(bean)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }
}
