/*
 * Builds JSON-bodied calls for the red packet endpoints of a live room and routes each reply back
 * to the caller's ResponseCallback. Each public method wraps the caller's callback in a private
 * JsonApiCallback subclass. It then hands that wrapper to SecureApiClient.request with a lambda
 * that, given a LiveSocialApiService, builds the Call through the matching private
 * create...Request helper. Every body is a JSONObject turned to a string by
 * JsonRequestBody.createJsonBody, and all of them carry roomID. The caller always receives a
 * ResponseDTO: errors come as one with null data plus the code and message, and successes come as
 * the DTO received.
 */
package app.redpacket.network

import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.room.redpacket.model.RedPacketResultModel
import com.galvavik.android.room.redpacket.model.RedPacketRewordModel
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import app.config2.ResponseCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import R.JsonApiCallback

object RedPacketApi {

    /**
     * Create the call that fetches red packet info
     */
    private fun createInfoRequest(roomID: String, api: LiveSocialApiService): Call<ResponseBody> {
        // Only roomID goes in this body, while every other request here also names a bonusID or a
        // packet id.
        return api.fetchRedPacketDialogInfo(
            JsonRequestBody.createJsonBody(JSONObject().apply {
                put("roomID", roomID)
            }.toString())
        )
    }

    /**
     * Create the call that fetches red packet result
     */
    private fun createResultRequest(roomID: String, bonusID: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.fetchRedPacketResult(
            JsonRequestBody.createJsonBody(JSONObject().apply {
                put("roomID", roomID)
                // bonusID is put as a JSON number, so roomID "r1" and bonusID 42 give a body such
                // as {"roomID":"r1","bonusID":42}.
                put("bonusID", bonusID)
            }.toString())
        )
    }

    /**
     * Create the call that fetches the reward list
     */
    private fun createRewardListRequest(roomID: String, bonusID: Long, nextID: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.redPacketRewardList(
            JsonRequestBody.createJsonBody(JSONObject().apply {
                put("roomID", roomID)
                put("bonusID", bonusID)
                // nextID is passed through from fetchRewardList unchanged, so its value is chosen
                // entirely by the caller of each fetch.
                put("nextID", nextID)
            }.toString())
        )
    }

    /**
     * Create the call that reports a click
     */
    private fun createClickReportRequest(roomID: String, count: Int, bonusID: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.redPacketClickReport(
            JsonRequestBody.createJsonBody(JSONObject().apply {
                put("roomID", roomID)
                // count is sent as given, with no check that it is positive.
                put("count", count)
                put("bonusID", bonusID)
            }.toString())
        )
    }

    /**
     * Create the call that sends a red packet
     */
    private fun createSendRequest(roomID: String, id: Int, delayId: Int, api: LiveSocialApiService): Call<ResponseBody> {
        return api.sendRedPacket(
            JsonRequestBody.createJsonBody(JSONObject().apply {
                put("roomID", roomID)
                put("id", id)
                // id and delayId are both Int and go into the body without any range check.
                put("delayId", delayId)
            }.toString())
        )
    }

    /**
     * Fetch red packet info
     */
    fun fetchRedPacketInfo(roomID: String, callback: ResponseCallback<RedPacketModel?>) {
        // The wrapper is the handler given to SecureApiClient, and it turns both error and success
        // replies into one ResponseDTO for callback.
        val apiCallback = RedPacketInfoCallback(callback)
        // The lambda receives the service instance and returns the Call, so this method itself
        // builds no request.
        SecureApiClient.request(
            apiCallback,
        ) { api: LiveSocialApiService ->
            createInfoRequest(roomID, api)
        }
    }

    /**
     * Same wrapper-plus-lambda path as fetchRedPacketInfo, with bonusID added to the body.
     */
    fun fetchRedPacketResult2(roomID: String, bonusID: Long, callback: ResponseCallback<RedPacketResultModel?>) {
        val apiCallback = RedPacketResultCallback(callback)
        SecureApiClient.request(apiCallback) { api: LiveSocialApiService ->
            createResultRequest(roomID, bonusID, api)
        }
    }

    /**
     * Sends roomID, bonusID and nextID and delivers the reply as a ResponseDTO of
     * RedPacketRewordModel.
     */
    fun fetchRewardList(roomID: String, bonusID: Long, nextID: Long, callback: ResponseCallback<RedPacketRewordModel?>) {
        val apiCallback = RedPacketRewardCallback(callback)
        SecureApiClient.request(
            apiCallback
        ) { api: LiveSocialApiService -> createRewardListRequest(roomID, bonusID, nextID, api) }
    }

    /**
     * Report red packet click
     */
    fun reportRedPacketClick(roomID: String, count: Int, bonusID: Long, callback: ResponseCallback<Boolean?>) {
        // Click reports and sends both resolve to a Boolean result, so they share the Boolean?
        // callback type.
        val apiCallback = RedPacketClickCallback(callback)
        SecureApiClient.request(apiCallback) { api: LiveSocialApiService ->
            createClickReportRequest(roomID, count, bonusID, api)
        }
    }

    /**
     * Send red packet
     */
    fun sendRedPacket2(roomID: String, id: Int, delayId: Int, callback: ResponseCallback<Boolean?>) {
        val apiCallback = RedPacketSendCallback(callback)
        SecureApiClient.request(
            apiCallback
        ) { api: LiveSocialApiService -> createSendRequest(roomID, id, delayId, api) }
    }

    /**
     * Callback for red packet info fetch
     */
    private class RedPacketInfoCallback(private val callback: ResponseCallback<RedPacketModel?>) : JsonApiCallback<RedPacketModel>() {

        /**
         * Errors become a ResponseDTO with null data, which is why the caller's type parameter is
         * nullable and must be null-checked.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        /**
         * The DTO is passed on unchanged; the caller reads its data as nullable.
         */
        override fun handleData(data: ResponseDTO<RedPacketModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Callback for red packet result fetch
     */
    private class RedPacketResultCallback(private val callback: ResponseCallback<RedPacketResultModel?>) : JsonApiCallback<RedPacketResultModel>() {

        /**
         * Carries the error code and message unchanged, so the caller sees the same values the
         * callback received.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RedPacketResultModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Callback for reward list fetch
     */
    private class RedPacketRewardCallback(private val callback: ResponseCallback<RedPacketRewordModel?>) : JsonApiCallback<RedPacketRewordModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<RedPacketRewordModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Callback for click report
     */
    private class RedPacketClickCallback(private val callback: ResponseCallback<Boolean?>) : JsonApiCallback<Boolean>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        /**
         * The caller reads the success data as Boolean?, so it still checks for null.
         */
        override fun handleData(data: ResponseDTO<Boolean>) {
            callback.onResponse(data)
        }
    }

    /**
     * Callback for send red packet
     */
    private class RedPacketSendCallback(private val callback: ResponseCallback<Boolean?>) : JsonApiCallback<Boolean>() {

        /**
         * A failed send reaches the caller as null data, not as false, so null and false are
         * distinct outcomes.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Boolean>) {
            callback.onResponse(data)
        }
    }
}
