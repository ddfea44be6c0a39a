package com.galvavik.android.room.talrilix.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.talrilix.model.RoomInnerRankModel
import com.galvavik.android.sys.net.ResponseDTO
import body.JsonBodyFactory
import callback.BaseResponseCallback
import org.json.JSONObject

object RoomInnerRankApiService {

    /**
     * The three callback classes behave identically, forwarding success unchanged to the caller's
     * ResponseCallback.
     */
    class RoomInnerRankOverallCallback(
        private val callback: ResponseCallback<RoomInnerRankModel>
    ) : BaseResponseCallback<RoomInnerRankModel>() {

        override fun onSuccess(data: ResponseDTO<RoomInnerRankModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            // On failure the caller still gets onResult, with null data plus the error code and
            // message.
            callback.onResult(ResponseDTO(null, code, errorMsg))
        }
    }

    /**
     * The overall ranking has its own endpoint; rankType and roomID are sent as JSON fields of
     * those names.
     */
    fun fetchRoomInnerOverallRankData(rankType:Int, roomID: String, callback: ResponseCallback<RoomInnerRankModel>){
        SecureApiClient.request(RoomInnerRankOverallCallback(callback)) { api ->
            api.fetchRoomInnerOverallRankData(JsonBodyFactory.create(JSONObject(). apply {
                put("rankType", rankType)
                put("roomID", roomID)
            }.toString()))
        }
    }

    class RoomInnerRankDailyCallback(
        private val callback: ResponseCallback<RoomInnerRankModel>
    ) : BaseResponseCallback<RoomInnerRankModel>() {

        override fun onSuccess(data: ResponseDTO<RoomInnerRankModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            callback.onResult(ResponseDTO(null, code, errorMsg))
        }
    }

    // Uses the same endpoint as the weekly request
    fun fetchRoomInnerDailyRankData(rankType:Int, roomID: String, callback: ResponseCallback<RoomInnerRankModel>){
        // Daily and weekly requests send an identical body to one endpoint, so the server can tell
        // them apart only by rankType.
        SecureApiClient.request(RoomInnerRankDailyCallback(callback)) { api ->
            api.fetchRoomInnerRankData(JsonBodyFactory.create(JSONObject(). apply {
                put("rankType", rankType)
                put("roomID", roomID)
            }.toString()))
        }
    }

    class RoomInnerRankWeeklyCallback(
        private val callback: ResponseCallback<RoomInnerRankModel>
    ) : BaseResponseCallback<RoomInnerRankModel>() {

        override fun onSuccess(data: ResponseDTO<RoomInnerRankModel>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            callback.onResult(ResponseDTO(null, code, errorMsg))
        }
    }

    fun fetchRoomInnerWeeklyRankData(rankType:Int, roomID: String, callback: ResponseCallback<RoomInnerRankModel>){
        // Same endpoint and body shape as the daily request; only rankType decides which ranking
        // comes back.
        SecureApiClient.request(RoomInnerRankWeeklyCallback(callback)) { api ->
            api.fetchRoomInnerRankData(JsonBodyFactory.create(JSONObject(). apply {
                put("rankType", rankType)
                put("roomID", roomID)
            }.toString()))
        }
    }

}
