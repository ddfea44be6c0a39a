/*
 * Handles the device-token report: both outcomes are logged under the reportTuring tag, only
 * success calls DeviceMkv.onTuringReported, and no caller is notified.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.net.ResponseDTO
import callback.BaseResponseCallback
import app.settings.DeviceMkv

class ReportTuringCallback : BaseResponseCallback<Any>() {
    override fun onSuccess(response: ResponseDTO<Any>) {
        Logger.log("reportTuring", "success")
        DeviceMkv.onTuringReported()
    }

    override fun onFailure(code: Int, msg: String?) {
        Logger.log("reportTuring", "failure, code:$code,msg:$msg")
    }
}
