/*
 * Resolves user info for lists of uids through three tiers: an in-memory cache capped at 50
 * entries, a local store, and a remote source. getUsers first collects the ids that need a remote
 * fetch (forced, missing locally, or older than ten minutes), saves those results into the local
 * store and the memory cache, and then reads every id back from cache or store. The public update
 * methods launch on the MainScope, force a remote fetch and emit the result on a shared flow that
 * observers read through userUpdateEvent.
 */
package com.galvavik.android.main.chat.user

import app.chat.MessageItem
import com.google.common.cache.CacheBuilder
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

object IMUserRepository {

    private val remoteDataSource = IMUserRemoteDataSource()
    private val localDataSource = IMUserLocalDataSource()

    // 加一层内存缓存(最多50条)，减少数据库读取
    private val userCache = CacheBuilder.newBuilder().maximumSize(50).build<Long, BatchUserInfo>()

    private val scope = MainScope()

    // 设置缓存的有效期，此处为10分钟
    private val cacheExpireMillis = (10).minutes.inWholeMilliseconds

    // 使用MutableSharedFlow作为内部实现
    private val mutableUserUpdates = MutableSharedFlow<List<BatchUserInfo>>(1)// 用户信息变化。buffer 1，保留最近一次的通知

    // 对外暴露只读的Flow
    val userUpdateEvent: Flow<List<BatchUserInfo>> =
        mutableUserUpdates.asSharedFlow().onStart {
            // Each collector first gets an empty list, then the replayed latest update if one
            // exists.
            emit(emptyList<BatchUserInfo>())
        }

    private fun isExpired(data: BatchUserInfo?): Boolean {
        val now = System.currentTimeMillis()
        // A null record falls back to 0, so it always counts as expired; an updateTime 11 minutes
        // old gives 660000 > 600000, which is expired.
        return now - (data?.updateTime ?: 0L) > cacheExpireMillis
    }

    /* 检查本地数据是否已过期(超过10分钟) */
    private suspend fun isLocalDataExpired(uid: Long): Boolean {
        // A local-store hit found here is not copied into the memory cache; only fetchCachedData
        // does that.
        val cached = userCache.getIfPresent(uid) ?: localDataSource.getUser(uid)
        // An id with no record anywhere reports not expired, so only nonNull triggers a fetch for
        // missing users.
        return cached?.let { isExpired(it) } ?: false
    }

    private suspend fun hasCachedData(uid: Long): Boolean {
        return (userCache.getIfPresent(uid) ?: localDataSource.getUser(uid)) != null
    }

    private suspend fun fetchCachedData(uid: Long): BatchUserInfo? {
        val user = userCache.getIfPresent(uid) ?: localDataSource.getUser(uid)
        if(user != null){
            // Copies a local-store hit into the memory cache so later reads skip the store.
            userCache.put(uid, user)
        }
        return user
    }

    private suspend fun fetchRemoteDataAndCache(uidList: List<Long>): List<BatchUserInfo> {
        val list = remoteDataSource.getUsers(uidList)
        // getUsers ignores this return value and reads every id back afterwards, so a user the
        // remote omits still resolves to any older local copy.
        localDataSource.saveUsers(list)
        list.forEach {
            userCache.put(it.uid, it)
        }
        return list
    }

    private suspend fun fetchRemoteDataAndCache(uid: Long): BatchUserInfo? {
        val user = remoteDataSource.getUser(uid)
        if(user != null){
            localDataSource.saveUser(user)
            userCache.put(uid, user)
        }
        return user
    }

    /* 更新uid并通知flow */
    private suspend fun updateUsersAndNotify(uidList: List<Long>, forceRemote: Boolean):List<BatchUserInfo>{
        // An empty list returns without logging or emitting, so observers get no notification.
        if(uidList.isEmpty()) return emptyList()

        ChatLogger.log("UserRepository", "updateUsersAndNotify：$uidList, 是否强制远端获取：$forceRemote")
        val list = getUsers(uidList, forceRemote)
        mutableUserUpdates.emit(list)
        return list
    }


    suspend fun getUser(
        uid: Long,
        forceRemote: Boolean,
        nonNull: Boolean,
        updateIfExpired: Boolean, // 本地数据过期时使用远端覆盖到本地
    ): BatchUserInfo? {
        // A uid of 0 is filtered out by getUsers, so it yields null.
        return getUsers(listOf(uid), forceRemote, nonNull, updateIfExpired).firstOrNull()
    }

    suspend fun getUsers(
        uidList: List<Long>,
        forceRemote: Boolean = false,
        nonNull: Boolean = false, /* 确保数据在本地存在，如果不在则更新远端*/
        updateIfExpired: Boolean = true, // 本地数据过期时使用远端覆盖到本地
    ): List<BatchUserInfo> {
        // Zero ids are dropped before any lookup or fetch.
        val idList = uidList.filter { it != 0L }

        if (idList.isEmpty()) return ArrayList()

        ChatLogger.log("UserRepository", "getUsers start：idList.size = ${idList.size},  id = $idList, forceRemote = $forceRemote, nonNull = $nonNull, updateIfExpired = $updateIfExpired, time = ${System.currentTimeMillis()}")

        // A set, so an id picked by several flags is fetched only once.
        val toFetchIdSet = mutableSetOf<Long>()

        if(forceRemote){
            toFetchIdSet.addAll(idList)
        }

        // 确保本地数据存在
        if(nonNull) {
            val noLocalData = idList.filter { !hasCachedData(it) }
            toFetchIdSet.addAll(noLocalData)
        }

        // 更新过期数据
        if (updateIfExpired) {
            // updateIfExpired defaults to true, so stale entries are refetched even without
            // forceRemote.
            val expired = idList.filter { isLocalDataExpired(it) }
            toFetchIdSet.addAll(expired)
        }

        // 远端覆盖本地数据
        if(toFetchIdSet.isNotEmpty())
            fetchRemoteDataAndCache(toFetchIdSet.toList())

        /* 优先从缓存读取数据 */
        val result = idList.mapNotNull { fetchCachedData(it)  }

        ChatLogger.log(
            "UserRepository",
            "getUsers end：result.size = ${result.size}, toFetchIdSet = $toFetchIdSet, id = ${
                result.map { batchUserInfo -> batchUserInfo.user?.uid ?: 0L }
            }, time = ${System.currentTimeMillis()}"
        )

        return result
    }

    fun tryUpdateUsers(models: List<MessageItem.MsgInfo>) {
        scope.launch {
            val uidList = models.filter {
                // Only messages whose attached user is null or stale are refreshed; an unparsable
                // fromUid becomes 0, which getUsers then drops.
                isExpired(it.batchUser)
            }.map {
                val fromUid = try {
                    it.msg.fromUid.toLong()
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                    null
                }
                fromUid ?: 0L
            }

            updateUsersAndNotify(uidList, true)
        }
    }

    fun updateMeUserInfo(){
        scope.launch {
            // The uid is read when the coroutine runs, and updateUserInfoAndNotify then launches a
            // second coroutine.
            updateUserInfoAndNotify(GalvavikConfigSp.uid)
        }
    }

    fun updateUserInfoAndNotify(uid: Long){
        scope.launch {
            updateUsersAndNotify(arrayListOf(uid), true)
        }
    }

}
