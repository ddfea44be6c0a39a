/*
 * Builds JSON request bodies for the gift panel list, gift receive details and three kinds of gift
 * sending, and issues each one through SecureApiClient. Each public request method wraps the
 * caller's ResponseCallback in a matching JsonApiCallback subclass. It then passes SecureApiClient
 * a lambda that takes a LiveSocialApiService and calls the private builder for that endpoint. The
 * builders serialise their arguments with JSONObject, wrap the string with
 * JsonRequestBody.createJsonBody and return the Call without running it. Results and errors both
 * reach the caller as a ResponseDTO, and the object keeps no state between calls.
 */
package com.galvavik.android.main.gift

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.gift.model.GiftDataBean
import com.galvavik.android.main.gift.model.GiftReceiveResult
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

object GiftRepository {

    /**
     * The body holds exactly two keys, source and toUID, and toUID is written as a JSON number
     * from a Long.
     */
    private fun buildGiftPanelRequest(
        source: Int,
        toUID: Long,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("source", source)
            put("toUID", toUID)
        }.toString()
        val body = JsonRequestBody.createJsonBody(json)
        return api.listGifts(body)
    }

    /**
     * The callback may be null, in which case the wrapper delivers nothing and the request's
     * result is dropped.
     */
    fun requestGiftPanel(
        source: Int,
        toUID: Long,
        callback: ResponseCallback<List<GiftDataBean>>?
    ) {
        val dataCallback = GiftListCallback(callback)
        SecureApiClient.request(dataCallback) { api: LiveSocialApiService ->
            buildGiftPanelRequest(source, toUID, api)
        }
    }

    /**
     * A giftId of 0 leaves the giftId key out entirely: giftId=0, page=1, pageMaxLine=20 sends
     * only outTradeId, page:1 and pageMaxLine:20. Any other value, negatives included, is sent as
     * it is.
     */
    private fun buildGiftReceiveDetailRequest(
        outTradeId: String,
        page: Int,
        pageMaxLine: Int,
        giftId: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("outTradeId", outTradeId)
            put("page", page)
            put("pageMaxLine", pageMaxLine)
            if (giftId != 0) {
                put("giftId", giftId)
            }
        }.toString()
        val body = JsonRequestBody.createJsonBody(json)
        return api.giftReceiveDetails(body)
    }

    /**
     * The public names differ from the JSON keys: id becomes outTradeId and size becomes
     * pageMaxLine. The builder also takes its arguments in the order (id, page, size, giftId), not
     * the order declared here.
     */
    fun requestGiftReceiveDetail(
        id: String,
        giftId: Int,
        page: Int,
        size: Int,
        callback: ResponseCallback<GiftReceiveResult>?
    ) {
        val dataCallback = GiftReceiveCallback(callback)
        SecureApiClient.request(dataCallback) { api: LiveSocialApiService ->
            buildGiftReceiveDetailRequest(id, page, size, giftId, api)
        }
    }

    /**
     * All six fields are always written, tabType included even when it is 0.
     */
    private fun buildSendGiftRequest(
        source: Int,
        giftId: Int,
        count: Int,
        toUID: Long,
        sendType: Int,
        tabType: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("source", source)
            put("giftId", giftId)
            put("count", count)
            put("toUID", toUID)
            put("sendType", sendType)
            put("tabType", tabType)
        }.toString()
        val body = JsonRequestBody.createJsonBody(json)
        return api.sendGift(body)
    }

    /**
     * tabType defaults to 0 and callback defaults to null, so a caller can send without listening
     * for the result.
     */
    fun sendGift2(
        source: Int,
        giftID: Int,
        count: Int,
        toUID: Long,
        sendType: Int,
        tabType: Int = 0,
        callback: ResponseCallback<SendGiftResult>? = null
    ) {
        val dataCallback = SendGiftCallback(callback)
        SecureApiClient.request(dataCallback) { api: LiveSocialApiService ->
            buildSendGiftRequest(source, giftID, count, toUID, sendType, tabType, api)
        }
    }

    /**
     * In this group variant, recipients go out as a JSON array under the key toUid, in list order.
     * Note the lower-case id, unlike toUID in the single-recipient bodies. An empty list still
     * writes the key, with an empty array.
     */
    private fun buildSendGiftV2Request(
        source: Int,
        groupId: String,
        giftId: Int,
        count: Int,
        toUidList: List<Long>,
        sendType: Int,
        atAll: Boolean,
        tabType: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("source", source)
            put("groupId", groupId)
            put("giftId", giftId)
            put("count", count)
            val array = JSONArray()
            for (uid in toUidList) {
                array.put(uid)
            }
            put("toUid", array)
            put("sendType", sendType)
            put("atAll", atAll)
            put("tabType", tabType)
        }.toString()
        val body = JsonRequestBody.createJsonBody(json)
        return api.sendGroupGift(body)
    }

    /**
     * The parameter order here differs from the builder's, and the lambda reorders the arguments.
     * Adding a parameter therefore means updating both signatures and the call.
     */
    fun sendGiftV22(
        source: Int,
        giftID: Int,
        count: Int,
        sendType: Int,
        tabType: Int,
        isAtAll: Boolean,
        toUidList: List<Long>,
        groupId: String,
        callback: ResponseCallback<SendGiftResult>?
    ) {
        val dataCallback = SendGiftV2Callback(callback)
        SecureApiClient.request(dataCallback) { api: LiveSocialApiService ->
            buildSendGiftV2Request(source, groupId, giftID, count, toUidList, sendType, isAtAll, tabType, api)
        }
    }

    /**
     * The greeting gift body carries only source, giftId and toUID, with no count, sendType or
     * tabType.
     */
    private fun buildSendGreetingGiftRequest(
        source: Int,
        giftId: Int,
        toUID: Long,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject().apply {
            put("source", source)
            put("giftId", giftId)
            put("toUID", toUID)
        }.toString()
        val body = JsonRequestBody.createJsonBody(json)
        return api.sendGreetingGift(body)
    }

    fun sendGreetingGift2(
        source: Int,
        giftID: Int,
        toUID: Long,
        callback: ResponseCallback<SendGiftResult>?
    ) {
        val dataCallback = SendGreetingGiftCallback(callback)
        SecureApiClient.request(dataCallback) { api: LiveSocialApiService ->
            buildSendGreetingGiftRequest(source, giftID, toUID, api)
        }
    }

    /**
     * On success each callback class forwards the server's ResponseDTO unchanged. On an API error
     * it builds a ResponseDTO with null data plus the error code and message, so callers see one
     * shape for both outcomes. The five classes differ only in their type argument.
     */
    class GiftListCallback(
        private val callback: ResponseCallback<List<GiftDataBean>>?
    ) : JsonApiCallback<List<GiftDataBean>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<List<GiftDataBean>>) {
            callback?.onResponse(data)
        }
    }

    class GiftReceiveCallback(
        private val callback: ResponseCallback<GiftReceiveResult>?
    ) : JsonApiCallback<GiftReceiveResult>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<GiftReceiveResult>) {
            callback?.onResponse(data)
        }
    }

    class SendGiftCallback(
        private val callback: ResponseCallback<SendGiftResult>?
    ) : JsonApiCallback<SendGiftResult>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<SendGiftResult>) {
            callback?.onResponse(data)
        }
    }

    class SendGiftV2Callback(
        private val callback: ResponseCallback<SendGiftResult>?
    ) : JsonApiCallback<SendGiftResult>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<SendGiftResult>) {
            callback?.onResponse(data)
        }
    }

    class SendGreetingGiftCallback(
        private val callback: ResponseCallback<SendGiftResult>?
    ) : JsonApiCallback<SendGiftResult>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback?.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<SendGiftResult>) {
            callback?.onResponse(data)
        }
    }
}
