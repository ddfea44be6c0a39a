/*
 * Sends the rocket requests. Each public function passes SecureApiClient.request two things: a
 * typed callback, and a lambda that builds the Retrofit Call from the LiveSocialApiService it is
 * given. The build helpers put their arguments into a JSONObject, wrap its text with
 * JsonRequestBody.createJsonBody, and call the matching service method. The private callback
 * classes send both outcomes to a single onResponse on the caller's ResponseCallback, so success
 * and API errors both arrive as a ResponseDTO. The object keeps no state between calls.
 */
package rocket

import R.JsonApiCallback
import app.request.JsonRequestBody
import app.config2.ResponseCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.rocket.models.RocketDetailResponse
import com.galvavik.android.room.rocket.models.BrideDorResponse
import com.galvavik.android.room.rocket.models.RocketReceiveRewardResponse
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.room.rocket.models.SendRocketFuelResponse
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object RocketRequests {
    /**
     * The Call is built inside the lambda, so roomId and ownerUid are captured and only read when
     * SecureApiClient invokes it with a service instance.
     */
    fun fetchDetail(
        roomId: String?,
        ownerUid: Long?,
        callback: ResponseCallback<RocketDetailResponse>
    ) {
        SecureApiClient.request(
            DetailCallback(callback),
            { apiService: LiveSocialApiService ->
                buildDetailCall(roomId, ownerUid, apiService)
            }
        )
    }

    /**
     * This uses the same two body keys as fetchDetail, but it targets fetchRocketFuelRank and
     * delivers a BrideDorResponse.
     */
    fun fetchRank(
        roomId: String?,
        ownerUid: Long?,
        callback: ResponseCallback<BrideDorResponse>
    ) {
        SecureApiClient.request(
            RankCallback(callback),
            { apiService: LiveSocialApiService ->
                buildRankCall(roomId, ownerUid, apiService)
            }
        )
    }

    /**
     * rocketId and level are added to the room and owner keys, and each of the four is dropped
     * from the body when null.
     */
    fun fetchReward(
        roomId: String?,
        ownerUid: Long?,
        rocketId: Int?,
        level: Int?,
        callback: ResponseCallback<RocketReceiveRewardResponse>
    ) {
        SecureApiClient.request(
            RewardCallback(callback),
            { apiService: LiveSocialApiService ->
                buildRewardCall(
                    roomId,
                    ownerUid,
                    rocketId,
                    level,
                    apiService
                )
            }
        )
    }

    /**
     * The body has the same shape as fetchDetail's, and it goes to fetchRocketStatus.
     */
    fun fetchStatus(
        roomId: String?,
        ownerUid: Long?,
        callback: ResponseCallback<RocketStatusModel>
    ) {
        SecureApiClient.request(
            StatusCallback(callback),
            { apiService: LiveSocialApiService ->
                buildStatusCall(roomId, ownerUid, apiService)
            }
        )
    }

    /**
     * fuelCount and comboId go into the body next to room and owner, and the result is parsed as a
     * SendRocketFuelResponse.
     */
    fun sendFuel(
        roomId: String?,
        ownerUid: Long?,
        fuelCount: Int?,
        comboId: Long?,
        callback: ResponseCallback<SendRocketFuelResponse>
    ) {
        SecureApiClient.request(
            FuelCallback(callback),
            { apiService: LiveSocialApiService ->
                buildFuelCall(roomId, ownerUid, fuelCount, comboId, apiService)
            }
        )
    }

    /**
     * With org.json, putting a null value removes the key. For example, roomId = null with
     * ownerUid = 7 gives the body {"ownerUid":7}, so the body never holds an explicit JSON null.
     */
    private fun buildDetailCall(roomId: String?, ownerUid: Long?, apiService: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("ownerUid", ownerUid)
        }
        return apiService.fetchRocketDetails(JsonRequestBody.createJsonBody(json.toString()))

    }

    /**
     * This builds the same JSON as buildDetailCall, and only the service method differs.
     */
    private fun buildRankCall(roomId: String?, ownerUid: Long?, apiService: LiveSocialApiService): Call<ResponseBody>{
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("ownerUid", ownerUid)
        }
        return apiService.fetchRocketFuelRank(JsonRequestBody.createJsonBody(json.toString()))
    }

    /**
     * The same null-drops-key rule applies, so a null rocketId or level is left out of the reward
     * body.
     */
    private fun buildRewardCall(roomId: String? , ownerUid: Long?, rocketId: Int?, level: Int?, apiService: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("ownerUid", ownerUid)
            put("rocketId", rocketId)
            put("level", level)
        }
        return apiService.fetchRocketRewardList(JsonRequestBody.createJsonBody(json.toString()))
    }

    /**
     * The status body is identical to the detail body, with just roomId and ownerUid.
     */
    private fun buildStatusCall(roomId: String? , ownerUid: Long?, apiService: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("ownerUid", ownerUid)
        }
        return apiService.fetchRocketStatus(JsonRequestBody.createJsonBody(json.toString()))
    }

    /**
     * comboId is a Long and fuelCount an Int. Both pass through put(String, Object) because they
     * are nullable, and they are omitted when null.
     */
    private fun buildFuelCall(roomId: String? , ownerUid: Long? , fuelCount: Int?, comboId: Long?, apiService: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("roomId", roomId)
            put("ownerUid", ownerUid)
            put("fuelCount", fuelCount)
            put("comboId", comboId)
        }
        return apiService.sendRocketFuel(JsonRequestBody.createJsonBody(json.toString()))
    }

    /**
     * Adapts JsonApiCallback to ResponseCallback. An API error becomes a ResponseDTO with no data
     * plus the error code and message, and parsed data is passed on unchanged, so the caller
     * handles one callback for both outcomes.
     */
    private class DetailCallback(
        private val callback: ResponseCallback<RocketDetailResponse>
    ) : JsonApiCallback<RocketDetailResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RocketDetailResponse>) {
            callback.onResponse(data)
        }

    }

    /**
     * This does the same adaptation as DetailCallback for the rank response.
     */
    private class RankCallback(
        private val callback: ResponseCallback<BrideDorResponse>
    ) : JsonApiCallback<BrideDorResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<BrideDorResponse>) {
            callback.onResponse(data)
        }

    }

    /**
     * This does the same adaptation as DetailCallback for the reward response.
     */
    private class RewardCallback(
        private val callback: ResponseCallback<RocketReceiveRewardResponse>
    ) : JsonApiCallback<RocketReceiveRewardResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RocketReceiveRewardResponse>) {
            callback.onResponse(data)
        }
    }
    /**
     * This does the same adaptation as DetailCallback for the status response.
     */
    private class StatusCallback(
        private val callback: ResponseCallback<RocketStatusModel>
    ) : JsonApiCallback<RocketStatusModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RocketStatusModel>) {
            callback.onResponse(data)
        }

    }
    /**
     * This does the same adaptation as DetailCallback for the fuel-sending response.
     */
    private class FuelCallback(
        private val callback: ResponseCallback<SendRocketFuelResponse>
    ) : JsonApiCallback<SendRocketFuelResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<SendRocketFuelResponse>) {
            callback.onResponse(data)
        }
    }
}
