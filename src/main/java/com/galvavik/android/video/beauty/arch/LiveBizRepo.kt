package com.galvavik.android.video.beauty.arch

import com.galvavik.android.video.beauty.base.LiveBizRepoName

/**
 * A business repository: it handles the actions dispatched under its name. The name is read at
 * each dispatch, so a repository may register before its name is set.
 */
interface LiveBizRepo {
    val repoName: LiveBizRepoName?

    fun handleAction(action: LiveAction)
}
