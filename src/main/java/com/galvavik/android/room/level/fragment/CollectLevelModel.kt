/*
 * For each model on the view model's level flow, clears loading, stores and shows the model, opens
 * the host profile, refreshes the panels and rebuilds the privilege tabs.
 */
package com.galvavik.android.room.level.fragment

import kotlinx.coroutines.flow.collect

internal suspend fun collectLevelModel(fragment: RoomLevelCenterFragment) {
    RoomLevelCenterFragment.getFragmentViewModel(fragment).levelFlow().collect { model ->
        fragment.setLoading(false)
        RoomLevelCenterFragment.setLevelModel(fragment, model)
        fragment.lantaRenContext?.showRoomLevelCenter(model)
        // If ownerInfo, user or uid is null, calling toString() on that null gives the string
        // "null", and that string is passed on as the uid.
        RoomLevelCenterFragment.openHostProfile(fragment, model.ownerInfo?.user?.uid.toString())
        RoomLevelCenterFragment.refreshLevelInfo(fragment)
        RoomLevelCenterFragment.refreshOwnerInfo(fragment)
        RoomLevelCenterFragment.refreshContributionCards(fragment)
        RoomLevelCenterFragment.rebuildPrivilegeTabs(fragment)
    }
}
