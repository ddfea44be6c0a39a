package com.galvavik.android.room.base

import unnamed.UserRankList

/**
 * Passes the ranked user list to each room action handler's onUsersUpdate.
 */
suspend fun BaseRoomContextImpl.notifyUsersUpdate(users: UserRankList) {
    roomActionHandlers.forEach {
        it.onUsersUpdate(users)
    }
}
