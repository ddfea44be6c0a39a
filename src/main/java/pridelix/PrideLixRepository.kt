/*
 * Sends two JSON requests about a room through SecureApiClient and delivers the results to a
 * ResponseCallback. Each public method wraps the caller's callback in a typed adapter, then passes
 * SecureApiClient a lambda that builds the request from the LiveSocialApiService it receives. The
 * private builders serialize the room ID, and for rewards the level, into a JSON body before the
 * service call is made.
 */
package pridelix

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.pridelix.model.PrideLixModel
import com.galvavik.android.room.pridelix.model.RewardDetails
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

object PrideLixRepository {

    /**
     * Adapts JsonApiCallback to ResponseCallback, so successes and failures both arrive through
     * the single onResponse method.
     */
    class PrideLixCallback(
        private val callback: ResponseCallback<PrideLixModel>
    ) : JsonApiCallback<PrideLixModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // A failure becomes a ResponseDTO with null data carrying the error code and message,
            // so callers must null-check the data.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<PrideLixModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Mirrors PrideLixCallback, but typed for RewardDetails.
     */
    class RewardCallback(
        private val callback: ResponseCallback<RewardDetails>
    ) : JsonApiCallback<RewardDetails>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RewardDetails>) {
            callback.onResponse(data)
        }
    }

    fun fetchPrideLix(roomID: String, callback: ResponseCallback<PrideLixModel>) {
        val callbackNew = PrideLixCallback(callback)

        // The lambda receives the service instance and must return the Call to run.
        SecureApiClient.request(callbackNew) {
            buildFetchInfoCall(roomID, it)
        }
    }

    fun checkReward(roomID: String, level: Long, callback: ResponseCallback<RewardDetails>) {
        val callbackNew = RewardCallback(callback)

        SecureApiClient.request(callbackNew) {
            buildRewardCheckCall(roomID, level, it)
        }
    }

    private fun buildFetchInfoCall(roomID: String, apiService: LiveSocialApiService): Call<ResponseBody> {
        val jsonObject = JSONObject()
        jsonObject.put("roomID", roomID)

        val requestBody = JsonRequestBody.createJsonBody(jsonObject.toString())
        return apiService.fetchPrideLixInfo(requestBody)
    }

    private fun buildRewardCheckCall(roomID: String, level: Long, apiService: LiveSocialApiService): Call<ResponseBody> {
        val jsonObject = JSONObject()
        jsonObject.put("roomID", roomID)
        // The Long is added as a JSON number rather than a string.
        jsonObject.put("level", level)

        val requestBody = JsonRequestBody.createJsonBody(jsonObject.toString())
        return apiService.prideLixRewardCheck(requestBody)
    }
}
