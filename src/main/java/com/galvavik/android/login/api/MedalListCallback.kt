/*
 * Delivers a list of MedalListResponse to a required ResponseCallback; the list itself is passed
 * through unchanged.
 */
package com.galvavik.android.login.api

import app.config2.ResponseCallback
import com.galvavik.android.commercialization.bag.model.MedalListResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class MedalListCallback(private val callback: ResponseCallback<List<MedalListResponse>>) :
        JsonApiCallback<List<MedalListResponse>>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // On error the list is null, not empty, so callers must test for null.
        callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<List<MedalListResponse>>) {
        callback.onResponse(data)
    }
}
