/*
 * Passes an untyped response to an optional listener; on error it sends a ResponseDTO with null
 * data and the error code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackBasic(private val e: ((ResponseDTO<Any>) -> Unit)?) :
    JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
    }
}
