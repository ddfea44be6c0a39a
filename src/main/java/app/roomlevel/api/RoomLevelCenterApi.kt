/*
 * Sends two requests keyed by a room ID: one fetches the room-level center data and one opens the
 * room level. Each public method wraps the caller's ResponseCallback in an adapter, then gives
 * SecureApiClient a lambda that turns the supplied LiveSocialApiService into a call whose JSON
 * body holds only "roomID". Both adapters report through onResponse alone, so the caller handles
 * success and failure in one place.
 */
package app.roomlevel.api

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject
import R.JsonApiCallback

object RoomLevelCenterApi {
    // 封装房间等级请求参数
    private fun buildRoomLevelCenterCall(roomID: String,service:LiveSocialApiService) =
        JSONObject().apply {
            put("roomID", roomID)
        }.run {
            // run makes the JSONObject the receiver, so toString() is its JSON text, for example
            // {"roomID":"42"} for room "42".
            service.fetchRoomLevelCenterInfo( JsonRequestBody.createJsonBody(toString()))
        }

    private fun buildOpenRoomLevelCall(roomID: String,service:LiveSocialApiService) =
        JSONObject().apply {
            put("roomID", roomID)
        }.run {
            service.openRoomLevel( JsonRequestBody.createJsonBody(toString()))
        }

    /**
     * The adapter is built before the request so that SecureApiClient has it when it runs the
     * lambda that builds the call.
     */
    fun requestRoomLevelCenter(roomID: String,responseCallback: ResponseCallback<RoomLevelCenterModel>){
        //1）构架回调
        //定义响应的回调
        val apiCallback = RoomLevelCenterCallback(responseCallback)
        //2）调用请求
        SecureApiClient.request(apiCallback) { apiService ->
            buildRoomLevelCenterCall(roomID,apiService)
        }
    }

    fun requestOpenRoomLevel(roomID: String,responseCallback: ResponseCallback<Boolean>){
        //1）构架回调
        //定义响应的回调
        val apiCallback = BooleanCallback(responseCallback)
        //2）调用请求
        SecureApiClient.request(apiCallback) { apiService ->
            buildOpenRoomLevelCall(roomID,apiService)
        }
    }

    class RoomLevelCenterCallback(private val callback: ResponseCallback<RoomLevelCenterModel>) :
        JsonApiCallback<RoomLevelCenterModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // An API error becomes a ResponseDTO with null data plus the error code and message,
            // so callers must check the code before using the data.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))

        }

        override fun handleData(data: ResponseDTO<RoomLevelCenterModel>) {
            callback.onResponse(data)

        }
    }

    /**
     * Same adapter pattern as RoomLevelCenterCallback, with a Boolean payload for the open
     * request.
     */
    class BooleanCallback(private val callback: ResponseCallback<Boolean>) :
        JsonApiCallback<Boolean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback.onResponse(data)
        }
    }
}
