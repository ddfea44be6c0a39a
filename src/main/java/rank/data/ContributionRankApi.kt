/*
 * Fetches contribution rank data for one owner. fetchContributionRank wraps the caller's
 * ResponseCallback in RankCallbackAdapter. It then hands SecureApiClient a lambda that builds the
 * call from the apiService it is given. buildRankRequest places the uid and the type in a JSON
 * body. Success and failure both reach the caller only through onResponse, so callers must tell
 * them apart by the contents of the ResponseDTO.
 */
package rank.data

import app.request.JsonRequestBody
import app.config2.ResponseCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.rank.model.ContributionRankBean
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

object ContributionRankApi {

    fun fetchContributionRank(
        type: Int,
        uid: Long,
        callback: ResponseCallback<ContributionRankBean>,
    ) {
        val adapter = RankCallbackAdapter(callback)
        SecureApiClient.request(
            adapter
        ) { apiService -> buildRankRequest(uid, type, apiService) }
    }

    private fun buildRankRequest(
        ownerUid: Long,
        cyclesType: Int,
        apiService: LiveSocialApiService,
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The uid argument is sent as ownerUID and the type argument as cyclesType.
            put("ownerUID", ownerUid)
            put("cyclesType", cyclesType)
        }
        return apiService.getContributionRankData(JsonRequestBody.createJsonBody(request.toString()))
    }

    class RankCallbackAdapter(
        private val callback: ResponseCallback<ContributionRankBean>,
    ) : JsonApiCallback<ContributionRankBean>() {
        override fun handleData(data: ResponseDTO<ContributionRankBean>) {
            callback.onResponse(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Errors come back as a ResponseDTO with null data plus the error code and message.
            callback.onResponse(ResponseDTO(null, errorCode, errorMsg))
        }
    }
}
