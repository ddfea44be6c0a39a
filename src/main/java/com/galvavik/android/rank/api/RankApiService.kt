/*
 * Builds a JSON request body for each of four ranking endpoints and sends it through
 * SecureApiClient. Each method first wraps the caller's ResponseCallback in its matching adapter,
 * so results and failures both come back as a ResponseDTO through onResult. The methods keep no
 * shared state.
 */
package com.galvavik.android.rank.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.CharmRankModel
import com.galvavik.android.rank.model.LoversRankModel
import com.galvavik.android.rank.model.TalriLixModel
import com.galvavik.android.rank.model.VipRankModel
import app.request.JsonRequestBody
import org.json.JSONObject

object RankApiService {

    /**
     * 获取魅力值榜单
     * 
     * @param cyclesType 周期类型
     * @param rankType 榜单类型
     * @param callback 回调
     */
    fun fetchCharmRankData(
        cyclesType: Int = 1,
        rankType: Int = 1,
        callback: ResponseCallback<CharmRankModel>
    ) {
        // The wrap comes first so that the client's success and failure hooks both end in
        // callback.onResult.
        val responseCallback = CharmRankCallback(callback)
        
        // The lambda picks the endpoint method to call on the object the client passes in. The
        // client then reports that call's outcome to responseCallback.
        SecureApiClient.request(responseCallback) {
            it.fetchRankCharmData(JsonRequestBody.createJsonBody(JSONObject().apply {
                // With the defaults the body holds rankType 1 and cyclesType 1, so a caller can
                // pass only callback by name.
                put("rankType", rankType)
                put("cyclesType", cyclesType)
            }.toString()))
        }
    }

    /**
     * 获取土豪榜单
     * 
     * @param cyclesType 周期类型
     * @param rankType 榜单类型
     * @param callback 回调
     */
    fun fetchRichRankData(
        cyclesType: Int,
        rankType: Int,
        callback: ResponseCallback<VipRankModel>
    ) {
        // This follows the same flow as the charm request, but it has no defaults, so the caller
        // must give both cyclesType and rankType.
        val responseCallback = VipRankCallback(callback)
        
        SecureApiClient.request(responseCallback) {
            it.fetchRankVipData(JsonRequestBody.createJsonBody(JSONObject().apply {
                put("rankType", rankType)
                put("cyclesType", cyclesType)
            }.toString()))
        }
    }

    /**
     * 获取房间榜单
     * 
     * @param cyclesType 周期类型
     * @param callback 回调
     */
    fun fetchTalriLixData(
        cyclesType: Int,
        callback: ResponseCallback<TalriLixModel>
    ) {
        val responseCallback = TalriLixCallback(callback)
        
        // Unlike the charm and rich requests, the TalriLix and lovers bodies carry only cyclesType
        // and no rankType key.
        SecureApiClient.request(responseCallback) {
            it.fetchRankRoomData(JsonRequestBody.createJsonBody(JSONObject().apply {
                put("cyclesType", cyclesType)
            }.toString()))
        }
    }

    /**
     * 榜单CP
     *
     * @param cyclesType 周期类型
     * @param callback 回调
     */
    fun fetchLoversRankInfo(
        cyclesType: Int,
        callback: ResponseCallback<LoversRankModel>
    ) {
        val responseCallback = LoversRankCallback(callback)

        SecureApiClient.request(responseCallback) {
            it.fetchRankLoversData(JsonRequestBody.createJsonBody(JSONObject().apply {
                put("cyclesType", cyclesType)
            }.toString()))
        }
    }
}
