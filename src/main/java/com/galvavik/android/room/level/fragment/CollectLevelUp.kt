/*
 * Collects the level-up flow and clears loading on each emission; a true value refreshes the room
 * level, while a false value goes to the recharge handler.
 */
package com.galvavik.android.room.level.fragment

import kotlinx.coroutines.flow.collect

internal suspend fun collectLevelUp(fragment: RoomLevelCenterFragment) {
    RoomLevelCenterFragment.getFragmentViewModel(fragment).levelUpFlow().collect { isLevelUp ->
        fragment.setLoading(false)
        if (isLevelUp) {
            RoomLevelCenterFragment.refreshRoomLevel(fragment, true)
        } else {
            RoomLevelCenterFragment.onRechargeClick(fragment)
        }
    }
}
