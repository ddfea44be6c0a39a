/*
 * Forwards a PrideLix update unchanged to every room action handler, in order.
 */
package com.galvavik.android.room.base

import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate

internal fun BaseRoomContextImpl.dispatchPrideLixUpdate(envelope: RoomPrideLixUpdate) {
    for (h in this.roomActionHandlers) {
        h.onPrideLixUpdate(envelope)
    }
}
