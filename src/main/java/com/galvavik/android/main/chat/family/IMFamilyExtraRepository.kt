/*
 * Serves family extra info from a local data source only. Single lookups go through the batch
 * method, which queries the local source once per id and skips ids with no cached entry, and
 * writes go straight to the same source.
 */
package com.galvavik.android.main.chat.family

import com.galvavik.android.main.chat.group.model.FamilyExtraInfo
import com.galvavik.android.main.chat.utils.ChatLogger

object IMFamilyExtraRepository {

    private val localDataSource = IMFamilyExtraLocalDataSource()

    private suspend fun fetchCachedData(uid: Long): FamilyExtraInfo? {
        return localDataSource.fetchFamilyExtra(uid)
    }

    /**
     * 获取家族额外信息
     */
    suspend fun getFamilyExtra(id: Long): FamilyExtraInfo? {
        // Returns null when this id has no cached entry, because the batch result is then empty.
        return getFamilyExtras(idList = listOf(id)).firstOrNull()
    }

    /**
     * 获取家族额外信息
     */
    suspend fun getFamilyExtras(idList: List<Long>): List<FamilyExtraInfo> {
        ChatLogger.log("FamilyExtraRepo", "getFamilyExtras：$idList")
        if (idList.isEmpty()) {
            return mutableListOf()
        }
        val resultList = mutableListOf<FamilyExtraInfo>()
        // Results keep input order, and a repeated id is looked up again, so it can appear twice.
        for (id in idList) {
            fetchCachedData(id)?.let { extra ->
                resultList.add(element = extra)
            }
        }
        return resultList
    }

    /**
     * 缓存家族额外信息
     */
    suspend fun cacheFamilyExtra(data: FamilyExtraInfo) {
        return localDataSource.cacheFamilyExtra(data = data)
    }

}
