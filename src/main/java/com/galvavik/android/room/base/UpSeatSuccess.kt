/*
 * After a successful seat-up, passes the returned bytes to the callback stored in micSeatBytesMap
 * under key 199986; null data is only logged.
 */
package com.galvavik.android.room.base

import app.event.callback.ValueCallback

/**
 * 上麦成功后回调上麦时返回的数据
 *
 * @param data 上麦时返回的数据
 */
internal fun BaseRoomContextImpl.upSeatSuccess(data: ByteArray?) {
    logInfo("callback data: $data")
    if (data != null) {
        (micSeatBytesMap[199986] as ValueCallback<ByteArray>?)?.call(data)
    }
}
