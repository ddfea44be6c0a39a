package com.galvavik.android.room.level.api

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject
import body.JsonBodyFactory

/**
 * Both requests post a JSON body holding only roomID, e.g. roomID "r7" gives {"roomID":"r7"}.
 */
object RoomLevelCenterApiService {

    fun fetchRoomLevelCenterInfo(
        roomID: String,
        callback: ResponseCallback<RoomLevelCenterModel>
    ) {
        val wrappedCallback = RoomLevelCenterInfoCallback(callback)
        SecureApiClient.request(wrappedCallback) { api ->
            val params = JSONObject()
            params.put("roomID", roomID)
            api.fetchRoomLevelCenterInfo(JsonBodyFactory.create(params.toString()))
        }
    }

    fun openRoomLevel(
        roomID: String,
        callback: ResponseCallback<Boolean>
    ) {
        val wrappedCallback = RoomLevelOpenCallback(callback)
        SecureApiClient.request(wrappedCallback) { api ->
            val params = JSONObject()
            params.put("roomID", roomID)
            api.openRoomLevel(JsonBodyFactory.create(params.toString()))
        }
    }

    class RoomLevelCenterInfoCallback(
        private val callback: ResponseCallback<RoomLevelCenterModel>
    ): BaseResponseCallback<RoomLevelCenterModel>() {
        override fun onSuccess(data: ResponseDTO<RoomLevelCenterModel>) {
            callback.onResult(data)
        }

        /**
         * Failures go through the same onResult as successes, as a ResponseDTO with null data plus
         * the code and message, so callers must check data before use.
         */
        override fun onFailure(code: Int, message: String?) {
            callback.onResult(ResponseDTO(null, code, message))
        }
    }

    class RoomLevelOpenCallback(
        private val callback: ResponseCallback<Boolean>
    ): BaseResponseCallback<Boolean>() {
        override fun onSuccess(data: ResponseDTO<Boolean>) {
            callback.onResult(data)
        }

        /**
         * Same failure mapping, so a failed open yields null data, not false.
         */
        override fun onFailure(code: Int, message: String?) {
            callback.onResult(ResponseDTO(null, code, message))
        }
    }

}
