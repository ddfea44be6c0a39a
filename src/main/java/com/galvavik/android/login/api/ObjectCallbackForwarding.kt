/*
 * Forwards any-typed response data unchanged to an optional listener, or on error a ResponseDTO
 * holding null data with the code and message.
 */
package com.galvavik.android.login.api

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ObjectCallbackForwarding(private val e: ((ResponseDTO<Any>) -> Unit)?) :
    JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        e?.invoke(data)
    }
}
