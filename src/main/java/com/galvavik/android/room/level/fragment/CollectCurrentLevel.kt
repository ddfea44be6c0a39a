/*
 * Collects the view model's current-level flow for as long as the calling coroutine runs, and
 * redraws the room level center for each emitted model.
 */
package com.galvavik.android.room.level.fragment

import kotlinx.coroutines.flow.collect

internal suspend fun collectCurrentLevel(fragment: RoomLevelCenterFragment) {
    RoomLevelCenterFragment.getFragmentViewModel(fragment).currentLevelFlow().collect { model ->
        fragment.setLoading(false)
        // The model is stored first, and the refresh steps then run in a fixed order, ending with
        // selecting the current level tab.
        RoomLevelCenterFragment.setLevelModel(fragment, model)
        fragment.lantaRenContext?.showRoomLevelCenter(model)
        RoomLevelCenterFragment.refreshLevelInfo(fragment)
        RoomLevelCenterFragment.refreshOwnerInfo(fragment)
        RoomLevelCenterFragment.refreshContributionCards(fragment)
        RoomLevelCenterFragment.selectCurrentLevelTab(fragment)
    }
}
