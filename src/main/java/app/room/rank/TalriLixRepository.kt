/*
 * Requests a room's weekly rank data and delivers both success and error outcomes to one
 * ResponseCallback. fetchWeeklyRank wraps the caller's callback in TalriLixCallback and hands
 * SecureApiClient a lambda that builds the Retrofit call from the service it supplies.
 */
package app.room.rank

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.talrilix.model.RoomInnerRankModel
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object TalriLixRepository {
    class TalriLixCallback(private val callback: ResponseCallback<RoomInnerRankModel>) : R.JsonApiCallback<RoomInnerRankModel>() {
        /**
         * Errors are delivered as a ResponseDTO with null data plus the code and message, so
         * callers handle one response type on both paths.
         */
        override fun onApiError(safeCode: Int, safeMsg: String?) {
            callback.onResponse(ResponseDTO<RoomInnerRankModel>(null, safeCode, safeMsg))
        }

        override fun handleData(dto: ResponseDTO<RoomInnerRankModel>) {
            callback.onResponse(dto)
        }
    }



    private fun buildWeeklyRankCall(rankType: Int, roomID: String, api: LiveSocialApiService): Call<ResponseBody> {
        // For rankType 1 and roomID "100", the body sent is {"rankType":1,"roomID":"100"}.
        val body = JSONObject()
        body.put("rankType", rankType)
        body.put("roomID", roomID)

        return api.fetchRoomInnerWeeklyRankData(JsonRequestBody.createJsonBody(body.toString()))
    }

    fun fetchWeeklyRank(rankType: Int, roomID: String, callback: ResponseCallback<RoomInnerRankModel>) {
        val safeCallback: TalriLixCallback = TalriLixCallback(callback)
        SecureApiClient.request(safeCallback) { api: LiveSocialApiService -> TalriLixRepository.buildWeeklyRankCall(rankType, roomID, api) }
    }
}
