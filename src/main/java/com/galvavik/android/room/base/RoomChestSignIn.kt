package com.galvavik.android.room.base

/**
 * Handlers run in list order, and an exception stops the rest.
 */
internal suspend fun roomChestSignIn(impl: BaseRoomContextImpl, chestId: Long) {
    // Notify every handler of the chest sign-in
    impl.roomActionHandlers.forEach {
        it.onChestOpen(chestId)
    }
}
