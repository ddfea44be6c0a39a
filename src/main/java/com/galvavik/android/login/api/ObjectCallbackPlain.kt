/*
 * Relays an untyped result to an optional listener; an error is wrapped as a ResponseDTO with null
 * data, its code and its message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackPlain(
    private val e: ((ResponseDTO<Any>) -> Unit)?,
) : JsonApiCallback<Any>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
    }
}
