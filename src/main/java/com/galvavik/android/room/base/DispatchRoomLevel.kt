/*
 * Passes the LevelInfo's level alone to every room action handler.
 */
package com.galvavik.android.room.base

import unnamed.LevelInfo

internal fun BaseRoomContextImpl.dispatchRoomLevel(rsp: LevelInfo) {
    for (h in this.roomActionHandlers) {
        h.onRoomLevelChange(rsp.level)
    }
}
