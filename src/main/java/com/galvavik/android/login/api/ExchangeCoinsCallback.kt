/*
 * Adapts a JsonApiCallback for ExchangeCoinsResultResponse to an optional lambda, so the error
 * hook and the data hook both hand over the same ResponseDTO shape.
 */
package com.galvavik.android.login.api

class ExchangeCoinsCallback(
        private val callback: ((com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.main.social.model.ExchangeCoinsResultResponse>) -> Unit)?
) : R.JsonApiCallback<com.galvavik.android.main.social.model.ExchangeCoinsResultResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // Errors become a ResponseDTO with a null first argument plus the code and message. A null
        // callback drops the result silently.
        callback?.invoke(com.galvavik.android.sys.net.ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: com.galvavik.android.sys.net.ResponseDTO<com.galvavik.android.main.social.model.ExchangeCoinsResultResponse>) {
        callback?.invoke(data)
    }
}
