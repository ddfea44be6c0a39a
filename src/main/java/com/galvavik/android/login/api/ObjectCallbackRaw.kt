/*
 * Hands an untyped response to an optional listener as received; errors reach it as a ResponseDTO
 * with null data plus code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackRaw(
    private val e: ((ResponseDTO<Any>) -> Unit)?,
) : JsonApiCallback<Any>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
    }
}
