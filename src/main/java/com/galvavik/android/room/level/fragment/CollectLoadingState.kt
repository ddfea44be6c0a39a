/*
 * Collects the loading flow and clears the fragment's loading state on every emission, whatever
 * value is emitted.
 */
package com.galvavik.android.room.level.fragment

import kotlinx.coroutines.flow.collect

internal suspend fun collectLoadingState(fragment: RoomLevelCenterFragment) {
    RoomLevelCenterFragment.getFragmentViewModel(fragment).loadingFlow().collect {
        fragment.setLoading(false)
    }
}
