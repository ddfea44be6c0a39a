/*
 * Shared coroutine plumbing for the live architecture. It provides an IO-dispatched scope that the
 * async helpers launch on, per-repository job lists that cancelRepoJobs clears, and wrappers that
 * forward actions to LiveEventManager or emit values into a MutableSharedFlow. emitEventAsync
 * launches emitEvent on that scope, so callers do not have to suspend.
 */
@file:JvmName("ArchitectureKt")

package com.galvavik.android.video.beauty.arch

import com.galvavik.android.video.beauty.base.LiveBizRepoName
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * scope
 * 异步发送与后台任务使用的协程作用域
 */
@PublishedApi
internal val scope = CoroutineScope(Dispatchers.IO)

/**
 * jobs
 * 所有进程的任务
 */
private val jobs = CopyOnWriteArrayList<Job>()

/**
 * repoJobs
 * 业务仓库对应的所有任务
 */
private val repoJobs = ConcurrentHashMap<LiveBizRepoName, CopyOnWriteArrayList<Job>>()

/**
 * cancelRepoJobs
 * 取消某个仓库的所有Job
 */
@PublishedApi
internal fun cancelRepoJobs(repoName: LiveBizRepoName) {
    // A repository name with no entry is a no-op, and jobs that are no longer active are skipped.
    repoJobs[repoName]?.forEach {
        if(it.isActive) {
            it.cancel()
        }
    }
    // The entry is dropped after cancelling, so a repeat call for the same name finds nothing.
    repoJobs.remove(repoName)
}

/**
 * 把 action 分发给对应的业务仓库
 */
@PublishedApi
internal fun dispatchLiveEvent(repoName: LiveBizRepoName, action: LiveAction) {
    LiveEventManager.getInstance().dispatch(repoName, action)
}

/**
 * 直接从定制的flow中发送数据
 */
@PublishedApi
internal suspend fun <E: CacheDao> emitEvent(flow: MutableSharedFlow<E>, value: E) {
    // 发送出去，使用MutableSharedFlow或者MutableStateFlow
    flow.emit(value)
}

/**
 * 直接从定制的flow中发送数据（异步）
 */
@PublishedApi
internal fun <E: CacheDao> emitEventAsync(flow: MutableSharedFlow<E>, value: E) {
    // Each call is a separate coroutine, so values sent by separate calls may arrive out of order.
    scope.launch {
        emitEvent(flow, value)
    }
}
