/*
 * Forwards the same way as ObjectCallback: both hooks pass a ResponseDTO to the optional lambda,
 * with error codes and messages wrapped behind a null first argument.
 */
package com.galvavik.android.login.api

class PlainObjectCallback(
    private val callback: ((com.galvavik.android.sys.net.ResponseDTO<Any?>) -> Unit)?
) : R.JsonApiCallback<Any>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callback?.invoke(com.galvavik.android.sys.net.ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: com.galvavik.android.sys.net.ResponseDTO<Any>) {
        callback?.invoke(data)
    }
}
