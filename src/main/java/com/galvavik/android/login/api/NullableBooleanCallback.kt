/*
 * Reports a Boolean outcome through an optional ResponseCallback, replacing the payload with a
 * fixed value.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class NullableBooleanCallback(
    private val e: ResponseCallback<Boolean>?,
) : JsonApiCallback<Boolean>() {

    /**
     * Errors arrive as false together with the code and message.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.onResponse(
            ResponseDTO(false, errorCode, errorMsg),
        )
    }

    /**
     * The received data is dropped, so any delivered response reports true.
     */
    override fun handleData(data: ResponseDTO<Boolean>) {
        e?.onResponse(ResponseDTO(true))
    }
}
