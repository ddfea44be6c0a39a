/*
 * Holds one LiveRepository created along with the object, and a LiveRepoManager that is built only
 * on the first getLiveRepoManager call.
 */
package com.galvavik.android.video.beauty.arch

import com.galvavik.android.video.beauty.model.LiveRepository

object LiveRoomManager {
    private val repository: LiveRepository = LiveRepository()
    private val liveRepoManagerLazy: Lazy<LiveRepoManager> = lazy { LiveRepoManager() }


    fun getRepository(): LiveRepository = repository

    fun getLiveRepoManager(): LiveRepoManager = liveRepoManagerLazy.value

}
