package com.galvavik.android.video.beauty.arch

import com.galvavik.android.video.beauty.base.LiveBizRepoName
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Routes the actions dispatched to a business repository to the handlers registered under its
 * name and to the registered repositories of that name. An action for a repository with no
 * handler is dropped.
 */
class LiveEventManager private constructor() {
    private val handlers = ConcurrentHashMap<LiveBizRepoName, CopyOnWriteArrayList<(LiveAction) -> Unit>>()
    private val repos = CopyOnWriteArrayList<LiveBizRepo>()

    fun register(repo: LiveBizRepo) {
        repos.addIfAbsent(repo)
    }

    fun unregister(repo: LiveBizRepo) {
        repos.remove(repo)
    }

    fun register(repoName: LiveBizRepoName, handler: (LiveAction) -> Unit) {
        handlers.getOrPut(repoName) { CopyOnWriteArrayList() }.add(handler)
    }

    fun unregister(repoName: LiveBizRepoName, handler: (LiveAction) -> Unit) {
        handlers[repoName]?.remove(handler)
    }

    fun dispatch(repoName: LiveBizRepoName, action: LiveAction) {
        handlers[repoName]?.forEach { it(action) }
        repos.forEach { if (it.repoName == repoName) it.handleAction(action) }
    }

    companion object {
        private val instance = LiveEventManager()

        @JvmStatic
        fun getInstance(): LiveEventManager = instance
    }
}
