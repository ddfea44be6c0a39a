/*
 * Passes a SearchBean response to a ResponseCallback; an error is reported to it as a ResponseDTO
 * with null data and the code and message.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.main.chat.model.SearchBean
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

/**
 * The listener is not nullable, so every call reaches it.
 */
class SearchBeanCallback(
    private val e: ResponseCallback<SearchBean?>,
) : JsonApiCallback<SearchBean>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        e.onResponse(
            ResponseDTO(null, errorCode, errorMsg),
        )
    }

    override fun handleData(data: ResponseDTO<SearchBean>) {
        e.onResponse(data)
    }
}
