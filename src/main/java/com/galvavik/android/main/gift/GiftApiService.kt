package com.galvavik.android.main.gift

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.main.gift.model.GiftDataBean
import com.galvavik.android.main.gift.model.GiftReceiveResult
import com.galvavik.android.main.gift.model.SendGiftResult
import org.json.JSONObject
import body.JsonBodyFactory

/**
 * Builds a JSON body for each gift endpoint and wraps the caller's callback, so success and
 * failure both arrive through onResponse.
 */
object GiftApiService {


    /**
     * Gift Panel
     */
    fun getGiftPanel(source:Int,toUID: Long, callback: ResponseCallback<List<GiftDataBean>>?) {
        // Shadows the parameter; a null caller callback is still wrapped, and its results are then
        // discarded.
        val callback = GiftPanelCallback(callback)
        SecureApiClient.request(callback) { api ->
            val params = JSONObject()
            params.put("source", source)
            params.put("toUID", toUID)
            api.getGiftPanel(JsonBodyFactory.create(params.toString()))
        }
    }

    /**
     * Gift Receive Detail
     */
    fun getGiftReceiveDetail(id: String,giftId:Int,page: Int,size:Int, callback: ResponseCallback<GiftReceiveResult>?) {
        val callback = GiftReceiveDetailCallback(callback)
        SecureApiClient.request(callback) { api ->
            val params = JSONObject()
            // The id parameter goes out under the key outTradeId.
            params.put("outTradeId", id)
            params.put("page", page)
            // size goes out under the key pageMaxLine.
            params.put("pageMaxLine", size)
            // A giftId of 0 leaves the field out of the body instead of sending 0.
            if (giftId != 0) params.put("giftId", giftId)
            api.getGiftReceiveDetail(JsonBodyFactory.create(params.toString()))

        }
    }

    /**
     * Send Gift
     */
    fun sendGift(source: Int, giftId: Int, count: Int, toUID: Long,sendType:Int, callback: ResponseCallback<SendGiftResult>?) {
        val callback = SendGiftCallback(callback)
        SecureApiClient.request(callback) { api ->
            val params = JSONObject()
            params.put("source", source)
            params.put("giftId", giftId)
            params.put("count", count)
            params.put("toUID", toUID)
            params.put("sendType", sendType)
            api.sendGift(JsonBodyFactory.create(params.toString()))
        }
    }

    /**
     * Send Greeting Gift
     */
    fun sendGreetingGift(source: Int, giftId: Int, toUID: Long, callback: ResponseCallback<SendGiftResult>?) {
        // Unlike sendGift, the greeting body carries no count or sendType.
        val callback = SendGreetingGiftCallback(callback)
        SecureApiClient.request(callback) { api ->
            val params = JSONObject()
            params.put("source", source)
            params.put("giftId", giftId)
            params.put("toUID", toUID)
            api.sendGreetingGift(JsonBodyFactory.create(params.toString()))
        }
    }
}
