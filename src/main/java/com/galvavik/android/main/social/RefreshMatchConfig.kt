package com.galvavik.android.main.social

/**
 * Only forwards to updateMatchCounts, so callers must be in a coroutine.
 */
internal suspend fun MainSocialListFragment.refreshMatchConfig() {
    updateMatchCounts()
}
