/*
 * Relays a Boolean response unchanged to an optional ResponseCallback; on error it sends false
 * with the error code and message rather than null.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UserApiServiceHolder(
    private val e: ResponseCallback<Boolean>?,
) : JsonApiCallback<Boolean>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.onResponse(ResponseDTO(false, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Boolean>) {
        e?.onResponse(data)
    }
}
