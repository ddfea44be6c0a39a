package com.galvavik.android.room.pridelix.api

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.pridelix.model.PrideLixModel
import com.galvavik.android.room.pridelix.model.RewardDetails
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject
import body.JsonBodyFactory

object PrideLixApiService {

    fun fetchPrideLixInfo(
        roomID: String,
        callback: ResponseCallback<PrideLixModel>
    ) {
        // The wrapper makes success and failure both arrive as one ResponseDTO.
        val wrappedCallback = PrideLixInfoCallback(callback)
        SecureApiClient.request(wrappedCallback) { api ->
            val params = JSONObject()
            params.put("roomID", roomID)
            api.fetchPrideLixInfo(JsonBodyFactory.create(params.toString()))
        }
    }

    fun prideLixRewardCheck(
        roomID: String,
        level: Long,
        callback: ResponseCallback<RewardDetails>
    ) {
        val wrappedCallback = RewardCheckCallback(callback)
        SecureApiClient.request(wrappedCallback) { api ->
            val params = JSONObject()
            params.put("roomID", roomID)
            // level is written as a JSON number, so roomID "r7" and level 3 give
            // {"roomID":"r7","level":3}.
            params.put("level", level)
            api.prideLixRewardCheck(JsonBodyFactory.create(params.toString()))
        }
    }

    class PrideLixInfoCallback(
        private val callback: ResponseCallback<PrideLixModel>
    ): BaseResponseCallback<PrideLixModel>() {
        override fun onSuccess(data: ResponseDTO<PrideLixModel>) {
            callback.onResult(data)
        }

        /**
         * A failure becomes a ResponseDTO with null data plus the code and message, so the
         * callback fires for either outcome.
         */
        override fun onFailure(code: Int, message: String?) {
            callback.onResult(ResponseDTO(null, code, message))
        }
    }

    class RewardCheckCallback(
        private val callback: ResponseCallback<RewardDetails>
    ): BaseResponseCallback<RewardDetails>() {
        override fun onSuccess(data: ResponseDTO<RewardDetails>) {
            callback.onResult(data)
        }

        /**
         * Same mapping, so a failed reward check hands callers null data rather than a separate
         * error path.
         */
        override fun onFailure(code: Int, message: String?) {
            callback.onResult(ResponseDTO(null, code, message))
        }
    }

}
