/*
 * Fetches a room's profile model by posting a JSON body with the room ID to the
 * fetchRoomAdminListInfo service call. fetchProfile hands SecureApiClient both a ProfileCallback
 * and a lambda that builds the Retrofit call from the service it is given. ProfileCallback then
 * sends errors and data alike to the caller's single onResponse.
 */
package app.room.profile2

import R.JsonApiCallback
import app.config2.ResponseCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.roomprofile.model.RoomProfileModel
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import app.request.JsonRequestBody
import retrofit2.Call

object RoomProfileFetcher {
    fun fetchProfile(roomID: String, callback: ResponseCallback<RoomProfileModel>) {
        SecureApiClient.request(ProfileCallback(callback)) { apiService ->
            createProfileCall(roomID, apiService)
        }
    }
    private fun createProfileCall(
        roomId: String,
        apiService: LiveSocialApiService,
    ): Call<ResponseBody> {
        val reqMap = JSONObject()
        reqMap.put("roomID", roomId)
        // For roomId r1 this string is {"roomID":"r1"}, which JsonRequestBody turns into the
        // request body.
        val requestBody = reqMap.toString()
        return apiService.fetchRoomAdminListInfo(JsonRequestBody.createJsonBody(requestBody))
    }

    private class ProfileCallback(
        private val callback: ResponseCallback<RoomProfileModel>,
    ) : JsonApiCallback<RoomProfileModel>() {

        /**
         * Errors arrive as a ResponseDTO with null data plus the code and message, so callers
         * check the DTO rather than expecting a separate failure path.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<RoomProfileModel>) {
            callback.onResponse(data)
        }
    }
}
