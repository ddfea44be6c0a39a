package com.galvavik.android.main.social

/**
 * Only forwards to updateMatchCount, so callers must be in a coroutine.
 */
internal suspend fun MainSocialListFragment.refreshMatchConfig() {
    updateMatchCount()
}
