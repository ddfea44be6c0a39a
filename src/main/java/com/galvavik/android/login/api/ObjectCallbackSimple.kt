/*
 * Sends an untyped response on to an optional listener unchanged; errors become a ResponseDTO
 * carrying null data, the error code and the message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackSimple(private val e: ((ResponseDTO<Any>) -> Unit)?) :
    JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
    }
}
