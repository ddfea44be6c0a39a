/*
 * Handles the reply to a room re-enter command. Both outcomes clear the shared processing flag. On
 * failure it shows a toast and reports failed socket metrics. On success it parses the enter
 * response, rebuilds room state and re-attaches the server message listener.
 */
package com.galvavik.android.room.base

import apm.ApmReporter
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.BytesCallback
import com.lanvalix.gim.sdk.im.transfer.TransferService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.RoomEnterResponse

class ReenterRoomCallback(
    private val impl: BaseRoomContextImpl,
    private val startTime: Long,
    private val cmd: Int,
    private val scope: CoroutineScope
) : BytesCallback {
    override fun onFailure(errCode: Int, errDesc: String?) {
        impl.logInfo("sendCmd fail: {errCode=$errCode, errDesc=$errDesc}")
        // With a null or empty description, the toast shows just the code.
        ToastUtil.showToast(if (errDesc.isNullOrEmpty()) "$errCode" else "$errCode - $errDesc")
        impl.processing.set(false)
        val duration = System.currentTimeMillis() - startTime
        ApmReporter.reportSocket(cmd, false, null, duration, 0)
        ApmReporter.reportSocketFail(cmd, false, null, duration, 0, errCode)
    }

    override fun onSuccess(data: ByteArray?) {
        impl.processing.set(false)
        val responseDTO = RoomEnterResponse.parseFrom(data)
        impl.logInfo("sendCmd success: {rsp=$responseDTO}")
        // A missing head or a zero code counts as success. Any other code shows a toast, skips
        // room setup and metrics, and returns.
        if (responseDTO.hasRspHead() && responseDTO.rspHead.code != 0) {
            ToastUtil.showToast("${responseDTO.rspHead.prompt} - ${responseDTO.rspHead.code}")
            if (responseDTO.rspHead.code == 21105) {
                impl.applyDestroySw(true)
            }
            return
        }
        impl.onEnterRoom(responseDTO)
        impl.resetRoomData()
        // The listener is added 200 ms later in the given scope, after room data has been reset.
        scope.launch {
            delay(200)
            TransferService.getInstance().addListener(impl.serverMsgHandler)
        }
        val duration = System.currentTimeMillis() - startTime
        ApmReporter.reportSocket(cmd, true, null, duration, data?.size)
    }
}
