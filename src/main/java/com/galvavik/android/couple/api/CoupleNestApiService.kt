/*
 * Wraps the couple-related server calls. Each function packs its arguments into a JSONObject,
 * serializes it into a JSON request body, and passes that body to the matching method of the api
 * that SecureApiClient.request hands to its lambda. A BaseResponseCallback adapter forwards the
 * outcome to the caller's ResponseCallback, so success and failure both arrive through the single
 * onResult method. On failure the adapter wraps the code and message in a ResponseDTO with null
 * data; selfHasRing is the exception and reports true instead. The object has no fields, so calls
 * need no setup and may be made in any order.
 */
package com.galvavik.android.couple.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.couple.model.CPBuddyListBean
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.couple.model.CoupleNestModel
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleShowLoveSendModel
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import org.json.JSONObject

object CoupleNestApiService {

    /**
     * Sends the couple id and the chosen ring id, and delivers the server's CoupleNestModel
     * response to the caller.
     */
    fun changeCoupleRing(cpID: Long, ringID:Long,callback: ResponseCallback<CoupleNestModel>) {
        val cb = object : BaseResponseCallback<CoupleNestModel>() {
            override fun onSuccess(data: ResponseDTO<CoupleNestModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                // The data is null here, so callers that read data must handle null on failure.
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        // The body is built inside the lambda, so it is created only when SecureApiClient invokes
        // the lambda with its api instance.
        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)
                put("ringID", ringID)
            }
            // The key names are the server's field names. For example, cpID = 5 and ringID = 9
            // serialize to a body carrying "cpID":5 and "ringID":9.
            val jsonString = jsonObj.toString()
            api.changeCoupleRing(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * The result int is forwarded unchanged. The callback is typed Any, so the response payload
     * reaches the caller untyped.
     */
    fun coupleDisconnectPeaceSelect(cpID: Long, result: Int, callback: ResponseCallback<Any>) {
        val cb = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)
                put("result", result)
            }
            val jsonString = jsonObj.toString()
            api.coupleDisconnectPeaceSelect(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * The type int is sent next to cpID as given. No value range is checked before sending.
     */
    fun coupleDisconnectSend(cpID: Long,type: Int, callback: ResponseCallback<Any>) {
        val cb = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)
                put("type", type)
            }
            val jsonString = jsonObj.toString()
            api.coupleDisconnectSend(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * Every id and flag defaults to 0, and defaulted values are still sent as 0 rather than
     * omitted. For example, coupleShowLovePageInfo(cpID = 7, callback = cb) sends ringID, action,
     * letterID, toUID, source and tabType all as 0.
     */
    fun coupleShowLovePageInfo(cpID: Long = 0,
        ringID: Long = 0,
        action: Int = 0,
        letterID: Long = 0,
        toUID: Long = 0,
        source: Int = 0,
        tabType: Int = 0,
                                              callback: ResponseCallback<CoupleShowLoveModel>) {
        val cb = object : BaseResponseCallback<CoupleShowLoveModel>() {
            override fun onSuccess(data: ResponseDTO<CoupleShowLoveModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                // All seven keys are always present in the body, whatever the caller supplied.
                put("cpID", cpID)
                put("ringID", ringID)
                put("action", action)
                put("letterID", letterID)
                put("toUID", toUID)
                put("source", source)
                put("tabType", tabType)
            }
            val jsonString = jsonObj.toString()
            api.coupleShowLovePageInfo(JsonRequestBody.createJsonBody(jsonString))
        }

    }

    /**
     * Unlike coupleShowLovePageInfo, none of these parameters has a default, so tabType and source
     * must always be given.
     */
    fun coupleShowLoveSelect(cpID: Long,
                             result: Int,

        tabType: Int,
        source: Int,
                             callback: ResponseCallback<Any>) {
        val cb = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)
                put("result", result)
                put("tabType", tabType)
                put("source", source)
            }
            val jsonString = jsonObj.toString()
            api.coupleShowLoveSelect(JsonRequestBody.createJsonBody(jsonString))
        }

    }

    /**
     * This request is addressed by receiver instead of cpID. It carries free-text content along
     * with ringID, tabType and source.
     */
    fun coupleShowLoveSend(receiver: Long,
                           ringID: Long,
                           content: String,
                             tabType: Int,
                             source: Int,
                           callback: ResponseCallback<CoupleShowLoveSendModel>) {
        val cb = object : BaseResponseCallback<CoupleShowLoveSendModel>() {
            override fun onSuccess(data: ResponseDTO<CoupleShowLoveSendModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("receiver", receiver)
                put("ringID", ringID)
                // The content string is put as is. JSONObject.toString escapes quotes and control
                // characters, so free text cannot break the body's structure.
                put("content", content)
                put("tabType", tabType)
                put("source", source)
            }
            val jsonString = jsonObj.toString()
            api.coupleShowLoveSend(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * The action defaults to 0 and, like cpID, is always included in the body.
     */
    fun fetchCoupleDisconnectInfo(cpID: Long, action:Int = 0, callback: ResponseCallback<CoupleDisconnectModel>) {
        val cb = object : BaseResponseCallback<CoupleDisconnectModel>() {
            override fun onSuccess(data: ResponseDTO<CoupleDisconnectModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)
                put("action", action)
            }
            val jsonString = jsonObj.toString()
            api.fetchCoupleDisconnectInfo(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * Only cpID is sent, and the CoupleNestModel result is passed through unchanged.
     */
    fun fetchCoupleNestInfo(cpID: Long, callback: ResponseCallback<CoupleNestModel>) {
        val cb = object : BaseResponseCallback<CoupleNestModel>() {
            override fun onSuccess(data: ResponseDTO<CoupleNestModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("cpID", cpID)

            }
            val jsonString = jsonObj.toString()
            api.fetchCoupleNestInfo(JsonRequestBody.createJsonBody(jsonString))
        }

    }


    /**
     * The page number is forwarded as given, with no check for zero or negative values.
     */
    fun getCPBuddyList(page: Int, callback: ResponseCallback<CPBuddyListBean>) {
        val cb = object : BaseResponseCallback<CPBuddyListBean>() {
            override fun onSuccess(data: ResponseDTO<CPBuddyListBean>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, message: String?) {
                callback.onResult(ResponseDTO(null, code, message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                put("page", page)
                // The page size is fixed at 20 for every request, and callers cannot change it
                // through this function.
                put("pageMaxLines", 20)
            }
            val jsonString = jsonObj.toString()
            api.getCPBuddyList(JsonRequestBody.createJsonBody(jsonString))
        }

    }

    /**
     * Reports whether the bag holds any couple rings; a failed request reports true.
     */
    fun selfHasRing(callback: ResponseCallback<Boolean>) {
        // The adapter is typed BagModel? while the caller expects a Boolean. The conversion
        // happens in the two overrides below.
        val cb = object : BaseResponseCallback<BagModel?>() {
            override fun onSuccess(data: ResponseDTO<BagModel?>) {
                // The result is true only when data is non-null and boards is non-null and
                // non-empty. Null data, null boards or an empty list all give false. The
                // ResponseDTO is built from the data value alone, leaving its other fields at
                // their constructor defaults.
                callback.onResult(ResponseDTO(
                    data.data?.boards.isNullOrEmpty().not()
                ))
            }

            override fun onFailure(code: Int, message: String?) {
                // A failure reports true along with the code and message. A caller that reads only
                // data therefore treats a failed lookup the same as owning a ring.
                callback.onResult(ResponseDTO(true,code = code, message = message))
            }
        }

        SecureApiClient.request(cb) { api ->
            val jsonObj = JSONObject().apply {
                // The classify value limits the bag query to the "coupleRings" category, so boards
                // holds only items from that category.
                put("classify", "coupleRings")
            }
            val jsonString = jsonObj.toString()
            api.fetchBagGoods(JsonRequestBody.createJsonBody(jsonString))
        }
    }
}
