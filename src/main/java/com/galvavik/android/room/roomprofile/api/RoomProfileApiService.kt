package com.galvavik.android.room.roomprofile.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.roomprofile.model.RoomProfileModel
import com.galvavik.android.sys.net.ResponseDTO
import body.JsonBodyFactory
import callback.BaseResponseCallback
import org.json.JSONObject

object RoomProfileApiService {

    class RoomProfileCallback(
        private val callback: ResponseCallback<RoomProfileModel>
    ) : BaseResponseCallback<RoomProfileModel>() {

        override fun onSuccess(data: ResponseDTO<RoomProfileModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            // Failures reach the caller through the same onResult as successes, as a ResponseDTO
            // with null data, so callers must check the data before use.
            callback.onResult(ResponseDTO(null, code, errorMsg))
        }
    }

    fun fetchRoomAdminListInfo(roomID: String, callback: ResponseCallback<RoomProfileModel>) {
        // The request body is a JSON object holding only roomID, sent as a string.
        SecureApiClient.request(RoomProfileCallback(callback)) { api ->
            api.fetchRoomAdminListInfo(JsonBodyFactory.create(JSONObject(). apply {
                put("roomID", roomID)
            }.toString()))
        }
    }

}
