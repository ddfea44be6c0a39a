/*
 * Delivers an ExchangeCoinsTipsResponse result to an optional listener; an error becomes a
 * ResponseDTO with null data and the given code and message, so one listener handles both
 * outcomes.
 */
package com.galvavik.android.login.api

import com.galvavik.android.main.social.model.ExchangeCoinsTipsResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class ExchangeCoinsTipsCallback(
    private val e: ((ResponseDTO<ExchangeCoinsTipsResponse?>) -> Unit)?,
) : JsonApiCallback<ExchangeCoinsTipsResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<ExchangeCoinsTipsResponse>) {
        e?.invoke(data)
    }

}
