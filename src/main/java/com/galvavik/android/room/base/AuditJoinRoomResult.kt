/*
 * Runs the optional callback first, toasts and stops on failure, otherwise stores the returned
 * room status and passes it to each room action handler.
 */
package com.galvavik.android.room.base

import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.bean.JoinRoomResponse
import com.galvavik.android.sys.net.ResponseDTO

/**
 * 处理进房审核状态
 */
fun auditJoinRoomResult(
    callback: (() -> Unit)?,
    response: ResponseDTO<JoinRoomResponse>,
    roomContext: BaseRoomContextImpl
) {
    callback?.invoke()
    if (response.isFailure) {
        ToastUtil.showToast(response.errorMsg)
        return
    }
    // Null data or a null status yields 0.
    roomContext.setRoomStatus(response.data?.status ?: 0)
    roomContext.roomActionHandlers.forEach {
        it.onRoomStatusChange(response.data?.status ?: 0)
    }
}
