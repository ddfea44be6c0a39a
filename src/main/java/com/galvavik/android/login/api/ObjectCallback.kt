/*
 * Adapts an untyped JsonApiCallback to an optional lambda. Errors arrive as a ResponseDTO with a
 * null first argument, and a null lambda discards every result.
 */
package com.galvavik.android.login.api

class ObjectCallback(
    private val callback: ((com.galvavik.android.sys.net.ResponseDTO<Any?>) -> Unit)?
) : R.JsonApiCallback<Any>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(com.galvavik.android.sys.net.ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: com.galvavik.android.sys.net.ResponseDTO<Any>) {
        callback?.invoke(data)
    }
}
