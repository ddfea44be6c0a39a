/*
 * Delivers an untyped response to an optional ResponseCallback through onResponse; an error goes
 * through the same method as a ResponseDTO with null data, code and message.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectResultCallback(
    private val e: ResponseCallback<Any>?,
) : JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.onResponse(
            ResponseDTO(null, errorCode, errorMsg),
        )
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.onResponse(data)
    }
}
