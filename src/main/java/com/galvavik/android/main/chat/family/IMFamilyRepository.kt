/*
 * Keeps family info models in a 30-entry in-memory cache backed by a local store, and refreshes
 * them from the remote source when asked, when missing or when older than ten minutes. Reads in
 * getFamilies first decide which ids need a remote fetch, run one batch fetch that writes both
 * caches, then read every id back from memory or the local store. tryUpdateFamilies runs this
 * refresh in the background and publishes the result through userUpdateEvent.
 */
package com.galvavik.android.main.chat.family

import app.api.result.ApiResult
import app.api.result.dataOrNull
import com.google.common.cache.CacheBuilder
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.chat.utils.ChatLogger
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * IM家族数据仓库
 *
 */
object IMFamilyRepository {
    private const val TAG = "FamilyRepo"

    private val remoteDataSource = FamilyRepository()
    private val localDataSource = IMFamilyLocalDataSource()

    // 内存缓存容量
    private const val MAX_CACHE_SIZE = 30L

    // 本地缓存过期时长
    private val expireDurationMillis = (10).minutes.inWholeMilliseconds

    private val familyCache = CacheBuilder.newBuilder()
        .maximumSize(MAX_CACHE_SIZE)
        .build<Long, FamilyInfoModel>()

    private val repositoryScope = MainScope()

    /**
     * With replay of one, a late subscriber gets the empty list from onSubscription and then the
     * last published update.
     */
    private val updateEventFlow = MutableSharedFlow<List<FamilyInfoModel>>(replay = 1)

    // 订阅时先发送一个空列表
    val userUpdateEvent: SharedFlow<List<FamilyInfoModel>> =
        updateEventFlow.asSharedFlow().onSubscription { emit(emptyList()) }

    /**
     * 从服务器获取，并保存到本地和内存缓存
     */
    suspend fun fetchRemoteDataAndCache(id: Long): FamilyInfoModel? {
        // On success the model goes to the local store and then memory, and the inner return hands
        // it back; a failed or empty result gives null and changes neither cache.
        return remoteDataSource.getFamily(id).dataOrNull()?.let { data ->
            localDataSource.saveFamily(data)
            familyCache.put(id, data)
            return data
        }
    }

    /**
     * 从缓存（内存、数据库）中获取数据
     */
    private suspend fun fetchCachedData(id: Long): FamilyInfoModel? {
        // A hit from the local store is put back into memory, so the next read of that id skips
        // the store.
        val cached = familyCache.getIfPresent(id) ?: localDataSource.getFamily(id).getOrNull()
        if (cached != null) {
            familyCache.put(id, cached)
        }
        return cached
    }

    /**
     * 远程请求，并同步缓存
     */
    private suspend fun fetchRemoteDataAndCache(
        idList: List<Long>,
    ): ApiResult<List<FamilyInfoModel>> {
        val result = remoteDataSource.getFamilyList(idList)
        // A failed request returns unchanged and leaves both caches and stored update times
        // untouched.
        val list = result.dataOrNull() ?: return result
        localDataSource.saveFamilyList(list)
        list.forEach { user ->
            familyCache.put(user.id, user)
        }
        //更新本地范围更新时间
        localDataSource.updateUpdateTimeForIds(
            ids = idList,
            updateTime = System.currentTimeMillis()
        )
        // Memory entries are dropped for requested ids the server did not return; for example,
        // asking for 1, 2 and 3 and getting 1 and 3 drops 2, so later reads of 2 fall back to the
        // local store.
        familyCache.invalidateAll(idList - list.map { it.id }.toSet())
        return result
    }

    private suspend fun hasCachedData(id: Long): Boolean {
        val cached = familyCache.getIfPresent(id)
        return cached != null || localDataSource.getFamily(id).getOrNull() != null
    }

    private suspend fun isLocalDataExpired(id: Long): Boolean {
        val data = familyCache.getIfPresent(id) ?: localDataSource.getFamily(id).getOrNull()
        // Ids with no cached data count as not expired, so they are fetched only under forceRemote
        // or nonNull.
        return data?.isExpired() ?: false
    }

    /**
     * 扩展：用于检查缓存是否过期。需要持有本地更新时间
     */
    private fun FamilyInfoModel.isExpired(): Boolean {
        // With updateTime eleven minutes old, 660000 exceeds 600000 and the model is expired.
        return System.currentTimeMillis() - this.updateTime > expireDurationMillis
    }

    /**
     * 获取集合用户信息，可指定远程更新、判空远程补全、过期远程补全
     */
    suspend fun getFamilies(
        idList: List<Long>,
        forceRemote: Boolean = false,
        nonNull: Boolean = false,
        updateIfExpired: Boolean = true,
    ): List<FamilyInfoModel> {
        if (idList.isEmpty()) return ArrayList()
        val enterTime = System.currentTimeMillis()
        ChatLogger.log(
            TAG,
            "getFamilies start：idList.size = ${idList.size},  id = $idList, forceRemote = $forceRemote, nonNull = $nonNull, updateIfExpired = $updateIfExpired, time = $enterTime"
        )
        // A set, so an id chosen by several flags is fetched only once.
        val toFetchIdSet = mutableSetOf<Long>()
        if (forceRemote) {
            toFetchIdSet.addAll(idList)
        }
        if (nonNull) {
            toFetchIdSet.addAll(idList.filter { !hasCachedData(it) })
        }
        if (updateIfExpired) {
            toFetchIdSet.addAll(idList.filter { isLocalDataExpired(it) })
        }
        if (toFetchIdSet.isNotEmpty()) {
            // The fetch result is ignored; on failure the reads below return whatever the caches
            // already hold.
            fetchRemoteDataAndCache(toFetchIdSet.toList())
        }
        // Results follow idList order, drop ids still uncached, and repeat ids listed twice.
        val result = idList.mapNotNull { fetchCachedData(it) }
        val resultTime = System.currentTimeMillis()
        ChatLogger.log(
            TAG,
            "getFamilies end：result.size = ${result.size}, toFetchIdSet = $toFetchIdSet, id = ${result.map { it.id }}, time = $resultTime"
        )
        return result
    }

    suspend fun getFamily(
        id: Long,
        forceRemote: Boolean,
        nonNull: Boolean,
        updateIfExpired: Boolean,
    ): FamilyInfoModel? {
        val result = getFamilies(
            idList = listOf(id),
            forceRemote = forceRemote,
            nonNull = nonNull,
            updateIfExpired = updateIfExpired,
        ).firstOrNull()
        return result
    }

    /**
     * The stored updateTime is kept as given, so this write alone does not reset expiry.
     */
    suspend fun saveFamily(data: FamilyInfoModel) {
        localDataSource.saveFamily(data)
        familyCache.put(data.id, data)
    }

    /**
     * 尝试从本地更新这些数据（如果过期，请求远程更新）。同时更新它的本地时间
     */
    fun tryUpdateFamilies(models: List<FamilyInfoModel>) {
        repositoryScope.launch {
            // Expiry is judged on the passed models' own updateTime, not on cached copies.
            models.filter { it.isExpired() }.let {
                updateAndNotify(it.map { it.id }, true)
            }
        }
    }

    ///处理更新并通知
    private suspend fun updateAndNotify(
        uidList: List<Long>,
        forceRemote: Boolean,
    ): List<FamilyInfoModel> {
        if (uidList.isEmpty()) return emptyList()
        ChatLogger.log(TAG, "updateUsersAndNotify：$uidList, 是否强制远端获取：$forceRemote")
        val result = getFamilies(idList = uidList, forceRemote = forceRemote)
        updateEventFlow.emit(result)
        return result
    }

}
