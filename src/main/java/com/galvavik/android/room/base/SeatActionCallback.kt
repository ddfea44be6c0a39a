/*
 * Handles a seat-action reply by parsing it and, unless its code is positive, telling the listener
 * the seat type given at construction.
 */
package com.galvavik.android.room.base

import listener.RoomSeatTypeListener
import app.room.callback.ImResultHandler
import com.galvavik.android.room.ui.type.RoomSeatModelType
import unnamed.ResponseEnvelope

/**
 * 麦位操作回调
 */
class SeatActionCallback(private val listener: RoomSeatTypeListener,
                         private val type: RoomSeatModelType) : ImResultHandler() {

    override fun onSuccess(data: ByteArray?) {
        // Base handling runs first, before the reply is inspected.
        super.onSuccess(data)
        val rsp = ResponseEnvelope.parseFrom(data)
        // 返回码不大于 0 时才通知
        if (rsp.rspHead.code <= 0) {
            listener.onSeatTypeSelected(type)
        }
    }
}
