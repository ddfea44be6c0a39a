/*
 * Posts the open response on the event bus, wrapped in PrideLixOpenState, rather than calling room
 * handlers.
 */
package com.galvavik.android.room.base

import app.pridelix.PrideLixOpenState
import com.galvavik.android.room.pridelix.model.RoomPrideLixOpen
import com.galvavik.android.sys.EventBusProxy

fun BaseRoomContextImpl.notifyPrideLixOpen(rsp: RoomPrideLixOpen) {
    EventBusProxy.post(PrideLixOpenState(rsp))
}
