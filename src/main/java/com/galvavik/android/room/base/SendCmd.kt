package com.galvavik.android.room.base

import com.lanvalix.gim.sdk.im.BytesCallback
import com.lanvalix.gim.sdk.im.transfer.TransferService

/**
 * The result arrives through SendCmdCallback. The reported duration counts from the caller's
 * startTime.
 */
internal suspend fun sendCmd(
    impl: BaseRoomContextImpl,
    cmd: Int,
    data: ByteArray,
    retryTime: Int,
    callback: BytesCallback?,
    startTime: Long
) {
    TransferService.getInstance().sendTransferCommand(
        cmd, data, SendCmdCallback(
            impl = impl,
            cmd = cmd,
            retryTime = retryTime,
            callback = callback,
            startTime = startTime,
            data = data
        )
    )
}
