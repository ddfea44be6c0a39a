/*
 * Sends a contribution rank request through SecureApiClient and passes the outcome to a
 * ResponseCallback. loadContributionRank builds the JSON body from the owner uid and the cycle
 * type, and its lambda calls getContributionRankData. ContributionRankCallback adapts both the
 * success and failure branches, so each one reaches onResult as a ResponseDTO.
 */
package com.galvavik.android.contributionrank.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.rank.model.ContributionRankBean
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import org.json.JSONObject

object ContributionRankApiService {

    /**
     * 加载贡献榜单数据
     */
    fun loadContributionRank(
        type : Int ,
        uid : Long,
        callback: ResponseCallback<ContributionRankBean>
    ) {
        SecureApiClient.request(
            ContributionRankCallback(callback)
        ) { api ->
            val params = JSONObject()
            // The uid is sent under ownerUID and the type under cyclesType, both unchanged.
            params.put("ownerUID",uid)
            params.put("cyclesType",type)
            api.getContributionRankData(JsonRequestBody.createJsonBody(params.toString()))
        }
    }

    /**
     * 加载贡献榜数据的回调包装器
     */
    class ContributionRankCallback(
        private val callback: ResponseCallback<ContributionRankBean>
    ) : BaseResponseCallback<ContributionRankBean>() {
        override fun onSuccess(data: ResponseDTO<ContributionRankBean>) {
            callback.onResult(data)
        }

        override fun onFailure(code: Int, msg: String?) {
            // A failure becomes a ResponseDTO with null data, so callers must read the code and
            // message.
            callback.onResult(ResponseDTO(null, code, msg))
        }
    }
}
