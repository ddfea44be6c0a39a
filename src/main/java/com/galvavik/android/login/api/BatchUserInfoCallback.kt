/*
 * Forwards batch user info results to a non-null ResponseCallback, turning API errors into
 * responses so one onResponse handles both outcomes.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.login.model.BatchUserInfoServer
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class BatchUserInfoCallback(private val callback: ResponseCallback<BatchUserInfoServer>) :
        JsonApiCallback<BatchUserInfoServer>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // Data is null here, so callers must check it before use.
        callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<BatchUserInfoServer>) {
        callback.onResponse(data)
    }
}
