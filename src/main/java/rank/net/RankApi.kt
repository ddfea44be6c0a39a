/*
 * Wraps the ranking endpoints. Each getter hands SecureApiClient a callback object and a lambda
 * that issues the request through the API service it receives; most of them send a JSON body
 * holding cyclesType, with or without rankType. Every nested callback class does the same thing
 * for its own model type: it turns both an API error and a successful result into one ResponseDTO
 * for the caller's ResponseCallback. On an error the DTO has null data plus the code and message,
 * so callers check the data for null instead of waiting for a separate failure path.
 */
package rank.net

import app.config2.ResponseCallback
import R.JsonApiCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.rank.model.CharmRankModel
import com.galvavik.android.rank.model.FamilyRankModel
import com.galvavik.android.rank.model.LoversRankModel
import com.galvavik.android.rank.model.TalriLixModel
import com.galvavik.android.rank.model.VipRankModel
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONObject

object RankApi {

    /**
     * With the defaults, getCharmRank(callback = cb) sends a body holding rankType 1 and
     * cyclesType 1.
     */
    fun getCharmRank(
        cyclesType: Int = 1,
        rankType: Int = 1,
        callback: ResponseCallback<CharmRankModel>
    ) {
        SecureApiClient
            .request(CharmRankCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("rankType", rankType)
                    put("cyclesType", cyclesType)
                }.run {
                    liveSocialApiService.fetchRankCharmData(
                        JsonRequestBody.createJsonBody(this.toString())
                    )
                }
            }
    }

    /**
     * Passes the charm response on to the caller; every callback class below follows the same
     * pattern.
     */
    class CharmRankCallback(private val callback: ResponseCallback<CharmRankModel>) :
        JsonApiCallback<CharmRankModel>() {

        /**
         * Runs in place of handleData when the request fails; the DTO passed on has null data.
         */
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<CharmRankModel>) {
            callback.onResponse(data)
        }
    }

    fun getFamilyRank(cyclesType: Int, callback: ResponseCallback<FamilyRankModel>) {
        SecureApiClient
            .request(FamilyRankCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("cyclesType", cyclesType)
                }
                // The family endpoint takes cyclesType as a plain argument, not as a JSON body.
                liveSocialApiService.fetchFamilyData(cyclesType)
            }
    }

    class FamilyRankCallback(private val callback: ResponseCallback<FamilyRankModel>) :
        JsonApiCallback<FamilyRankModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FamilyRankModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * The body holds cyclesType alone.
     */
    fun getLoversRank(cyclesType: Int, callback: ResponseCallback<LoversRankModel>) {
        SecureApiClient
            .request(LoversRankCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("cyclesType", cyclesType)
                }.run {
                    liveSocialApiService.fetchRankLoversData(
                        JsonRequestBody.createJsonBody(this.toString())
                    )
                }
            }
    }

    class LoversRankCallback(private val callback: ResponseCallback<LoversRankModel>) :
        JsonApiCallback<LoversRankModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<LoversRankModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Unlike getCharmRank, both parameters must be given here.
     */
    fun getVipRank(
        cyclesType: Int,
        rankType: Int,
        callback: ResponseCallback<VipRankModel>
    ) {
        SecureApiClient
            .request(VipRankCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("rankType", rankType)
                    put("cyclesType", cyclesType)
                }.run {
                    liveSocialApiService.fetchRankVipData(
                        JsonRequestBody.createJsonBody(this.toString())
                    )
                }
            }
    }

    class VipRankCallback(private val callback: ResponseCallback<VipRankModel>) :
        JsonApiCallback<VipRankModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<VipRankModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Sends only cyclesType to fetchRankRoomData and parses the reply as TalriLixModel.
     */
    fun getTalriLix(cyclesType: Int, callback: ResponseCallback<TalriLixModel>) {
        SecureApiClient
            .request(TalriLixCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("cyclesType", cyclesType)
                }.run {
                    liveSocialApiService.fetchRankRoomData(
                        JsonRequestBody.createJsonBody(this.toString())
                    )
                }
            }
    }

    class TalriLixCallback(private val callback: ResponseCallback<TalriLixModel>) :
        JsonApiCallback<TalriLixModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<TalriLixModel>) {
            callback.onResponse(data)
        }
    }

    /**
     * Calls the same fetchRankCharmData endpoint as getCharmRank and differs only in its rankType
     * default of 7 and in parsing the reply as VipRankModel.
     */
    fun getVipRankCharm(
        cyclesType: Int = 1,
        rankType: Int = 7,
        callback: ResponseCallback<VipRankModel>
    ) {
        SecureApiClient
            .request(VipRankCharmCallback(callback)) { liveSocialApiService ->
                JSONObject().apply {
                    put("rankType", rankType)
                    put("cyclesType", cyclesType)
                }.run {
                    liveSocialApiService.fetchRankCharmData(
                        JsonRequestBody.createJsonBody(this.toString())
                    )
                }
            }
    }

    /**
     * Does the same forwarding as CharmRankCallback, typed for VipRankModel so that data from the
     * charm endpoint reaches a VIP rank callback.
     */
    class VipRankCharmCallback(private val callback: ResponseCallback<VipRankModel>) :
        JsonApiCallback<VipRankModel>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<VipRankModel>) {
            callback.onResponse(data)
        }
    }
}
