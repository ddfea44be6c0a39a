/*
 * Reports a finished rewarded ad to the server through SecureApiClient and passes the reply on to
 * a ResponseCallback. Both success and failure reach the caller through onResult, so callers check
 * the ResponseDTO instead of handling two paths.
 */
package com.galvavik.android.applovin.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.applovin.model.VideoRewardResult
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import org.json.JSONObject

/**
 * Uses [SecureApiClient] to send requests.
 */
object AdApiService {

    /**
     * Reports a completed rewarded ad to the server.
     * @param position ad position sent to the server
     */
    fun requestVideoReward(position: String, callback: ResponseCallback<VideoRewardResult>) {
        val cb = RewardCallback(callback)
        SecureApiClient.request(
            cb
        ) { api: LiveSocialApiService ->
            val json = JSONObject()
            // The body is a JSON object with a single key. For example, position "home" gives
            // {"position":"home"}.
            json.put("position", position)
            val body = JsonRequestBody.createJsonBody(json.toString())
            api.videoAdReward(body)
        }
    }

    private class RewardCallback(
        private val callback: ResponseCallback<VideoRewardResult>
    ) : BaseResponseCallback<VideoRewardResult>() {
        override fun onSuccess(data: ResponseDTO<VideoRewardResult>) {
            callback.onResult(data)
        }

        override fun onError(code: Int, msg: String?) {
            // An error becomes a ResponseDTO with null data plus the code and message. For
            // example, code 500 yields ResponseDTO(null, 500, msg).
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }
}
