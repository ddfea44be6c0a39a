/*
 * Requests the video ad reward for a position and delivers the outcome through one
 * ResponseCallback. loadVideoReward wraps the caller's callback. SecureApiClient then runs
 * requestVideoReward with its LiveSocialApiService, which posts a JSON body holding only the
 * position.
 */
package app.reward

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.applovin.model.VideoRewardResult
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object VideoRewardRequest {

    /**
     * 请求广告视频奖励
     */
    private fun requestVideoReward(position: String, api: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject()
        json.put("position", position)
        val jsonBody = JsonRequestBody.createJsonBody(json.toString())
        return api.videoAdReward(jsonBody)
    }

    fun loadVideoReward(position: String, callback: ResponseCallback<VideoRewardResult>) {
        val apiCallback = VideoRewardCallback(callback)
        SecureApiClient.request(apiCallback) { api: LiveSocialApiService -> requestVideoReward(position, api) }
    }

    class VideoRewardCallback(private val callback: ResponseCallback<VideoRewardResult>) :
        JsonApiCallback<VideoRewardResult>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // API errors reach the same callback as a ResponseDTO with null data plus the error
            // code and message, so callers tell the outcomes apart by those fields.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<VideoRewardResult>) {
            callback.onResponse(data)
        }
    }
}
