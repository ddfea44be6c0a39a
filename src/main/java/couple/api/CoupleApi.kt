/*
 * Wraps each couple-related server endpoint in a function that builds a JSON body from its
 * arguments and passes a matching callback to SecureApiClient.request. Inside the lambda, the
 * supplied service runs the endpoint's method with that body. Each nested callback class adapts
 * JsonApiCallback to the caller's ResponseCallback. A success DTO is forwarded unchanged, and an
 * API error becomes a DTO with null data plus the error code and message, so callers handle both
 * outcomes in one onResponse. BagGoodsCallback is the exception: it reduces a BagModel to a
 * Boolean. The object keeps no state, so calls do not depend on one another or on call order.
 */
package couple.api

import R.JsonApiCallback
import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.couple.model.CPBuddyListBean
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.couple.model.CoupleNestModel
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleShowLoveSendModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject

object CoupleApi {

    /**
     * Sends only the couple ID and hands the reply to NestInfoCallback, so on error the caller
     * gets null data and must check it before use.
     */
    fun fetchNestInfo(cpID: Long, callback: ResponseCallback<CoupleNestModel>) {
        // The callback object is built first, and the lambda then receives the service from
        // SecureApiClient and issues the endpoint call with the JSON body.
        SecureApiClient.request(NestInfoCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
            }
            service.fetchCoupleNestInfo(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class NestInfoCallback(private val callback: ResponseCallback<CoupleNestModel>) :
        JsonApiCallback<CoupleNestModel>() {
        /**
         * Turns an API error into a DTO with null data, so the code and message reach the caller
         * through the same onResponse used for success.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CoupleNestModel>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CoupleNestModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * The page number is sent as given, with no range check, and the page size is fixed rather
     * than taken from the caller.
     */
    fun fetchBuddyList(page: Int, callback: ResponseCallback<CPBuddyListBean>) {
        SecureApiClient.request(BuddyListCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("page", page)
                // Every request asks for at most 20 rows, so a caller paging through the list gets
                // results in blocks of that size.
                put("pageMaxLines", 20)
            }
            service.getCPBuddyList(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class BuddyListCallback(private val callback: ResponseCallback<CPBuddyListBean>) :
        JsonApiCallback<CPBuddyListBean>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CPBuddyListBean>(null, errorCode, errorMsg))
        }


        override fun handleData(data: ResponseDTO<CPBuddyListBean>) {
            callback.onResponse(data)
        }
    }

    /**
     * Filters the bag query by the classify value "coupleRings" and gives the caller only a yes/no
     * answer, not the goods themselves.
     */
    fun fetchBagGoods2(callback: ResponseCallback<Boolean>) {
        SecureApiClient.request(BagGoodsCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("classify", "coupleRings")
            }
            service.fetchBagGoods(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    // Reports whether the bag holds any couple rings; errors report true.
    class BagGoodsCallback(private val callback: ResponseCallback<Boolean>) :
        JsonApiCallback<BagModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error code and message are kept next to the true value, so a caller can tell an
            // error apart from a real true by checking them.
            callback.onResponse(ResponseDTO(true, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<BagModel>) {
            // The safe calls plus == true map null data, null boards and an empty list to false;
            // for example, boards of size 2 gives true and null boards gives false.
            callback.onResponse(ResponseDTO(data?.data?.boards?.isNotEmpty() == true))
        }
    }

    /**
     * Sends both IDs and returns a CoupleNestModel, the same type as fetchNestInfo, through the
     * same pass-through callback pattern.
     */
    fun changeCoupleRing2(cpID: Long, ringID: Long, callback: ResponseCallback<CoupleNestModel>) {
        SecureApiClient.request(ChangeRingCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("ringID", ringID)
            }
            service.changeCoupleRing(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class ChangeRingCallback(private val callback: ResponseCallback<CoupleNestModel>) :
        JsonApiCallback<CoupleNestModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CoupleNestModel>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CoupleNestModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * The result code is forwarded as an Int without interpretation, and the reply is untyped
     * (Any), so callers read only its code and message or cast it themselves.
     */
    fun disconnectPeaceSelect(cpID: Long, result: Int, callback: ResponseCallback<Any>) {
        SecureApiClient.request(DisconnectPeaceCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("result", result)
            }
            service.coupleDisconnectPeaceSelect(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class DisconnectPeaceCallback(private val callback: ResponseCallback<Any>) :
        JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<Any>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callback.onResponse(data)
        }
    }

    /**
     * The type value is forwarded as given, and the untyped reply passes through
     * DisconnectSendCallback unchanged.
     */
    fun disconnectSend(cpID: Long, type: Int, callback: ResponseCallback<Any>) {
        SecureApiClient.request(DisconnectSendCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("type", type)
            }
            service.coupleDisconnectSend(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class DisconnectSendCallback(private val callback: ResponseCallback<Any>) :
        JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<Any>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callback.onResponse(data)
        }
    }

    /**
     * Every parameter except callback defaults to 0, and all seven are always written into the
     * body, so an omitted value is sent as 0 rather than left out; for example, showLovePage(cpID
     * = 5L, callback = cb) sends ringID, action, letterID, toUID, source and tabType as 0.
     */
    fun showLovePage(
        cpID: Long = 0L,
        ringID: Long = 0L,
        action: Int = 0,
        letterID: Long = 0L,
        toUID: Long = 0L,
        source: Int = 0,
        tabType: Int = 0,
        callback: ResponseCallback<CoupleShowLoveModel>
    ) {
        SecureApiClient.request(ShowLovePageCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("ringID", ringID)
                put("action", action)
                put("letterID", letterID)
                put("toUID", toUID)
                put("source", source)
                put("tabType", tabType)
            }
            service.coupleShowLovePageInfo(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class ShowLovePageCallback(private val callback: ResponseCallback<CoupleShowLoveModel>) :
        JsonApiCallback<CoupleShowLoveModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CoupleShowLoveModel>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CoupleShowLoveModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Unlike showLovePage, this function has no defaults, so all four values must be supplied.
     */
    fun showLoveSelect(
        cpID: Long, result: Int,
        tabType: Int, source: Int, callback: ResponseCallback<Any>
    ) {
        SecureApiClient.request(ShowLoveSelectCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("result", result)
                put("tabType", tabType)
                put("source", source)
            }
            service.coupleShowLoveSelect(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class ShowLoveSelectCallback(private val callback: ResponseCallback<Any>) :
        JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<Any>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callback.onResponse(data)
        }
    }

    /**
     * Sends the text content together with the receiver, ring and tab values, and returns a typed
     * CoupleShowLoveSendModel on success.
     */
    fun showLoveSend(
        receiver: Long, ringID: Long, content: String,
        tabType: Int, source: Int, callback: ResponseCallback<CoupleShowLoveSendModel>
    ) {
        SecureApiClient.request(ShowLoveSendCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("receiver", receiver)
                put("ringID", ringID)
                // JSONObject escapes quotes and control characters when toString serializes the
                // body, so free text needs no manual escaping here.
                put("content", content)
                put("tabType", tabType)
                put("source", source)
            }
            service.coupleShowLoveSend(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class ShowLoveSendCallback(private val callback: ResponseCallback<CoupleShowLoveSendModel>) :
        JsonApiCallback<CoupleShowLoveSendModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CoupleShowLoveSendModel>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CoupleShowLoveSendModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Action defaults to 0 but is always sent; because callback comes after it, callback must be
     * passed by name when action is left out.
     */
    fun fetchDisconnectInfo(
        cpID: Long,
        action: Int = 0,
        callback: ResponseCallback<CoupleDisconnectModel>
    ) {
        SecureApiClient.request(DisconnectInfoCallback(callback)) { service ->
            val json = JSONObject().apply {
                put("cpID", cpID)
                put("action", action)
            }
            service.fetchCoupleDisconnectInfo(JsonRequestBody.createJsonBody(json.toString()))
        }
    }

    class DisconnectInfoCallback(private val callback: ResponseCallback<CoupleDisconnectModel>) :
        JsonApiCallback<CoupleDisconnectModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO<CoupleDisconnectModel>(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CoupleDisconnectModel>) {
            callback.onResponse(data)
        }
    }

}
