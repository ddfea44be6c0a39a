package com.galvavik.android.video.beauty.base

/**
 * Names the business repositories that live events are dispatched to.
 */
enum class LiveBizRepoName {
    Beauty,
}
