/*
 * Wraps a caller's optional callback for a transfer command. It forwards the outcome first, then
 * reports time elapsed since the caller's start time to APM.
 */
package com.galvavik.android.room.base

import android.text.TextUtils
import apm.ApmReporter
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.BytesCallback

class SendCmdCallback(
    private val impl: BaseRoomContextImpl,
    private val cmd: Int,
    private val retryTime: Int,
    private val callback: BytesCallback?,
    private val startTime: Long,
    private val data: ByteArray?
) : BytesCallback {
    override fun onFailure(errCode: Int, errDesc: String?) {
        impl.logInfo("sendCmd $cmd fail: {errCode=$errCode, errDesc=$errDesc, retryTime=$retryTime}")
        // The caller hears about the failure before the toast appears and the two failure metrics
        // are recorded.
        callback?.onFailure(errCode, errDesc)
        val duration = System.currentTimeMillis() - startTime
        ToastUtil.showToast(
            if (TextUtils.isEmpty(errDesc)) "$errCode" else "$errCode - $errDesc"
        )
        ApmReporter.reportSocket(cmd, false, "$errCode - $errDesc", duration, data?.size)
        ApmReporter.reportSocketFail(
            cmd, false, "$errCode - $errDesc", duration, data?.size, errCode
        )
    }

    /**
     * The parameter shadows the data property. So success reports the response size, while failure
     * reports the size of the sent payload.
     */
    override fun onSuccess(data: ByteArray?) {
        impl.logInfo("sendCmd $cmd success: {data=$data}")
        callback?.onSuccess(data)
        val duration = System.currentTimeMillis() - startTime
        ApmReporter.reportSocket(cmd, true, null, duration, data?.size)
    }
}
