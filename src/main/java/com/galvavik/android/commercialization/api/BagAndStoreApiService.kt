/*
 * Sends four kinds of bag and store request: acting on a bag item, buying a store item, and
 * listing bag goods and store goods. Each public method builds a JSON body, wraps the caller's
 * ResponseCallback in a matching adapter class, and hands the adapter to SecureApiClient.request,
 * whose lambda picks the endpoint method. The adapters forward successful responses untouched.
 * They turn onError into a ResponseDTO carrying a null first argument, the code and the message,
 * so callers handle both outcomes in one onResult.
 */
package com.galvavik.android.commercialization.api

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.commercialization.bag.model.BagActionBean
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.commercialization.store.model.StoreModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject
import app.request.JsonRequestBody

object BagAndStoreApiService {

    /**
     * op is passed through as given and is not checked here. The key is spelled goodsID with an
     * uppercase ID, unlike the parameter name, and changing that string changes the request that
     * is sent.
     */
    fun actionBagGoods(goodsId: Int, op: Int, callback: ResponseCallback<BagActionBean>) {
        val callback1 = BagActionCallback(callback)
        SecureApiClient.request(callback1) {
            val body = JSONObject().apply {
                put("goodsID", goodsId)
                put("op", op)
            }
            it.actionBagGoods(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    /**
     * All four arguments go into one JSON object. For example, goodsId 12, priceIndex 0 and source
     * 1 give the keys classify, goodsID 12, priceIndex 0 and source 1, with goodsID again in
     * uppercase.
     */
    fun buyStoreGoods(
        classify: String,
        goodsId: Int,
        priceIndex: Int,
        source: Int,
        callback: ResponseCallback<StoreBuySuccessBean>
    ) {
        val callback1 = StoreBuyCallback(callback)
        SecureApiClient.request(callback1) {
            val body = JSONObject().apply {
                put("classify", classify)
                put("goodsID", goodsId)
                put("priceIndex", priceIndex)
                put("source", source)
            }
            it.buyStoreGoods(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    fun fetchBagGoods(callback: ResponseCallback<BagModel>) {
        val callback1 = BagCallback(callback)
        SecureApiClient.request(callback1) {
            // The call takes no parameters, so an empty JSONObject is sent, which serializes as
            // {}.
            val body = JSONObject()
            it.fetchBagGoods(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    fun fetchStoreGoods(callback: ResponseCallback<StoreModel>) {
        val callback1 = StoreCallback(callback)
        SecureApiClient.request(callback1) {
            // Sends the same empty body as fetchBagGoods, and only the endpoint and the result
            // type differ.
            val body = JSONObject()
            it.fetchStoreGoods(JsonRequestBody.createJsonBody(body.toString()))
        }
    }

    class BagActionCallback(
        private val callback: ResponseCallback<BagActionBean>
    ) : BaseResponseCallback<BagActionBean>() {
        override fun onSuccess(response: ResponseDTO<BagActionBean>) {
            callback.onResult(response)
        }

        /**
         * On error any payload is discarded and only code and msg are passed on, and msg may be
         * null, so callers should not assume a message is present.
         */
        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    class StoreBuyCallback(
        private val callback: ResponseCallback<StoreBuySuccessBean>
    ) : BaseResponseCallback<StoreBuySuccessBean>() {
        override fun onSuccess(response: ResponseDTO<StoreBuySuccessBean>) {
            callback.onResult(response)
        }

        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    class BagCallback(
        private val callback: ResponseCallback<BagModel>
    ) : BaseResponseCallback<BagModel>() {
        override fun onSuccess(response: ResponseDTO<BagModel>) {
            callback.onResult(response)
        }

        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }

    class StoreCallback(
        private val callback: ResponseCallback<StoreModel>
    ) : BaseResponseCallback<StoreModel>() {
        override fun onSuccess(response: ResponseDTO<StoreModel>) {
            callback.onResult(response)
        }

        override fun onError(code: Int, msg: String?) {
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }
}
