/*
 * Routes RefreshTokeResponse results from a JsonApiCallback into a ResponseCallback, sending
 * errors and data through the same onResponse method.
 */
package com.galvavik.android.login.api

class RefreshTokenCallback(
        private val callback: app.config2.ResponseCallback<com.galvavik.android.login.response.RefreshTokeResponse>
) : R.JsonApiCallback<com.galvavik.android.login.response.RefreshTokeResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // The callback is non-nullable here, so unlike the other adapters, every outcome reaches
        // onResponse.
        callback.onResponse(com.galvavik.android.sys.net.ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.login.response.RefreshTokeResponse>) {
        callback.onResponse(data)
    }
}
