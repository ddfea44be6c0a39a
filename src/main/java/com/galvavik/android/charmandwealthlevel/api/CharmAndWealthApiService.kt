/*
 * Requests charm-level and wealth-level data by posting a JSON body that holds only the source
 * value through SecureApiClient. Each fetch wraps the caller's ResponseCallback in an adapter.
 * Success and error both reach the caller through the single onResult method, and errors are
 * rebuilt as a ResponseDTO without data.
 */
package com.galvavik.android.charmandwealthlevel.api

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.charmandwealthlevel.model.CharmLevelModel
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject
import app.request.JsonRequestBody

object CharmAndWealthApiService {

    /**
     * source is sent unchanged as an integer under the key source, so source 3 becomes the body
     * {"source":3}, serialized to a string before being wrapped as a JSON request body.
     */
    fun fetchCharmLevel(source: Int, callback: ResponseCallback<CharmLevelModel>) {
        val callback1 = CharmLevelCallback(callback)
        SecureApiClient.request(callback1) {
            val body = JSONObject().apply {
                put("source", source)
            }
            it.fetchCharmLevelInfo(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    /**
     * Follows the same flow as fetchCharmLevel, and only the endpoint method and the result type
     * differ.
     */
    fun fetchWealthLevel(source: Int, callback: ResponseCallback<WealthLevelModel>) {
        val callback1 = WealthLevelCallback(callback)
        SecureApiClient.request(callback1) {
            val body = JSONObject().apply {
                put("source", source)
            }
            it.fetchWealthLevelInfo(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    class CharmLevelCallback(
        private val callback: ResponseCallback<CharmLevelModel>
    ) : BaseResponseCallback<CharmLevelModel>() {
        override fun onSuccess(response: ResponseDTO<CharmLevelModel>) {
            callback.onResult(response)
        }

        /**
         * Errors are folded into a ResponseDTO with a null first argument, so callers must inspect
         * the code or the missing data instead of expecting a separate failure callback.
         */
        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    class WealthLevelCallback(
        private val callback: ResponseCallback<WealthLevelModel>
    ) : BaseResponseCallback<WealthLevelModel>() {
        override fun onSuccess(response: ResponseDTO<WealthLevelModel>) {
            callback.onResult(response)
        }

        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }
}
