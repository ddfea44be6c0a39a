/*
 * Wraps the team endpoints of LiveSocialApiService so callers pass plain arguments and a nullable
 * lambda instead of handling Retrofit calls. Each public function wraps the caller's lambda in a
 * private JsonApiCallback subclass. It then hands SecureApiClient.request a lambda that builds the
 * Call from the service instance SecureApiClient supplies. The private request helpers either
 * encode arguments as a JSON string body through createJsonBody or call endpoints that take no
 * arguments. The object keeps no fields, so calls are independent and can be made in any order.
 */
package app.oasis.api

import app.request.JsonRequestBody.Companion.createJsonBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.me.oasis.model.OasisCandidateCaptainResponse
import com.galvavik.android.main.me.oasis.model.OasisLeaderPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMyRoleResponse
import com.galvavik.android.main.me.oasis.model.OasisRecommendUserListResponse
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.model.OasisTaskResponse
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

object OasisRequests {

    /**
     * Adapts JsonApiCallback to the caller's lambda for the invite-sending endpoint, whose payload
     * stays untyped as Any. If the lambda is null, both success and error are dropped without any
     * notice.
     */
    private class BuildInviteCallback(private val onResult: ((ResponseDTO<Any>) -> Unit)?) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // An API error is folded into the success type as a ResponseDTO with null data plus
            // the code and message. Callers must therefore check the code rather than expect a
            // separate failure path. Every callback class below follows this same pattern.
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<Any>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Typed to OasisTaskResponse so the parsed task payload reaches fetchTeamTask's caller
     * unchanged.
     */
    private class TaskCallback(private val onResult: ((ResponseDTO<OasisTaskResponse>) -> Unit)?) : JsonApiCallback<OasisTaskResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisTaskResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Carries the prize-claim result, parsed as OasisRewardResponse, back to claimPrize2's caller.
     */
    private class RewardCallback(private val onResult: ((ResponseDTO<OasisRewardResponse>) -> Unit)?) : JsonApiCallback<OasisRewardResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisRewardResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Untyped like BuildInviteCallback, since the invite accept-or-reject response is passed
     * through as Any.
     */
    private class DealInviteCallback(private val onResult: ((ResponseDTO<Any>) -> Unit)?) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<Any>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Delivers one page of recommended users as OasisRecommendUserListResponse to
     * fetchRecommendList's caller.
     */
    private class RecommendListCallback(private val onResult: ((ResponseDTO<OasisRecommendUserListResponse>) -> Unit)?) : JsonApiCallback<OasisRecommendUserListResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisRecommendUserListResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Untyped, matching the Any payload of the unbind endpoint.
     */
    private class UnbindTeamCallback(private val onResult: ((ResponseDTO<Any>) -> Unit)?) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<Any>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Feeds fetchMyRole, parsing the role lookup into OasisMyRoleResponse.
     */
    private class MyRoleCallback(private val onResult: ((ResponseDTO<OasisMyRoleResponse>) -> Unit)?) : JsonApiCallback<OasisMyRoleResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisMyRoleResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Feeds fetchCaptainData with OasisLeaderPageResponse.
     */
    private class LeaderPageCallback(private val onResult: ((ResponseDTO<OasisLeaderPageResponse>) -> Unit)?) : JsonApiCallback<OasisLeaderPageResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisLeaderPageResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Feeds fetchTeamMateData with OasisMemberPageResponse.
     */
    private class MemberPageCallback(private val onResult: ((ResponseDTO<OasisMemberPageResponse>) -> Unit)?) : JsonApiCallback<OasisMemberPageResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisMemberPageResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * Feeds verifyQualifications with OasisCandidateCaptainResponse, the result of the
     * candidateCaptainIndex endpoint.
     */
    private class CandidateCaptainCallback(private val onResult: ((ResponseDTO<OasisCandidateCaptainResponse>) -> Unit)?) : JsonApiCallback<OasisCandidateCaptainResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            onResult?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }
        override fun handleData(data: ResponseDTO<OasisCandidateCaptainResponse>) {
            onResult?.invoke(data)
        }
    }

    /**
     * The Call is not built here but inside the lambda, which runs with whatever service instance
     * SecureApiClient passes in. The outcome then arrives through BuildInviteCallback.
     */
    fun sendBuildInvite(toUid: Long, source: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        val callback = BuildInviteCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestBuildInvite(toUid, source,apiService)
        }
    }
    private fun requestBuildInvite(toUid: Long, source: Int,api: LiveSocialApiService): Call<ResponseBody> {
        // For toUid=42 and source=1 the body is {"toUid":42,"source":1}. Both parameters are
        // non-null, so both keys are always present.
        return api.buildTeamInvite(JSONObject().apply {
            put("toUid", toUid)
            put("source", source)
        }.toString().createJsonBody())
    }

    /**
     * teamId may be null, and requestTeamTask2 decides how that shapes the request body.
     */
    fun fetchTeamTask(teamId: Long?, callBack: ((ResponseDTO<OasisTaskResponse>) -> Unit)?) {
        val callback = TaskCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestTeamTask2(teamId, apiService)
        }
    }
    private fun requestTeamTask2(teamId: Long?,api: LiveSocialApiService): Call<ResponseBody> {
        return api.queryTeamTask(JSONObject().apply {
            // a null teamId leaves the key out of the body
            put("teamId", teamId)
        }.toString().createJsonBody())
    }

    /**
     * The claim endpoint sends no body, so the caller supplies only the callback.
     */
    fun claimPrize2(callBack: ((ResponseDTO<OasisRewardResponse>) -> Unit)?) {
        val callback = RewardCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestClaimPrize(apiService)
        }
    }
    private fun requestClaimPrize(api: LiveSocialApiService): Call<ResponseBody> {
        return api.claimTeamPrize()
    }

    /**
     * result is sent as given with no check on its range, so the caller must use values the server
     * accepts.
     */
    fun dealInvite2(teamId: Long?, result: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        val callback = DealInviteCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestDealInvite(teamId,result,apiService)
        }
    }
    private fun requestDealInvite(teamId: Long?, result: Int,api: LiveSocialApiService): Call<ResponseBody> {
        // For teamId=7 and result=1 the body is {"teamId":7,"result":1}. With a null teamId,
        // JSONObject.put removes the key, so only {"result":1} is sent.
        return api.teamInviteSelect(JSONObject().apply {
            put("teamId", teamId)
            put("result", result)
        }.toString().createJsonBody())
    }

    /**
     * pageSize and nextIndex are forwarded without bounds checks, so zero or negative values go to
     * the server as they are.
     */
    fun fetchRecommendList(pageSize: Int, nextIndex: Int, callBack: ((ResponseDTO<OasisRecommendUserListResponse>) -> Unit)?) {
        val callback = RecommendListCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestRecommendList(pageSize, nextIndex, apiService)
        }
    }
    private fun requestRecommendList(pageSize: Int, nextIndex: Int,api: LiveSocialApiService): Call<ResponseBody> {
        // For pageSize=20 and nextIndex=0 the body is {"pageSize":20,"nextIndex":0}.
        return api.recommendTeamList(JSONObject().apply {
            put("pageSize", pageSize)
            put("nextIndex", nextIndex)
        }.toString().createJsonBody())
    }

    /**
     * A null teamId is still sent as a request, with the body shaped by requestUnbindTeam.
     */
    fun unbindTeam(teamId: Long?, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        val callback = UnbindTeamCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestUnbindTeam(teamId, apiService)
        }
    }
    private fun requestUnbindTeam(teamId: Long?,api: LiveSocialApiService): Call<ResponseBody> {
        // With a null teamId, the put leaves the object empty and the body becomes {}.
        return api.unbindTeam(JSONObject().apply { put("teamId", teamId) }.toString().createJsonBody())
    }

    /**
     * The server is asked through candidateCaptainIndex, a name that differs from this function's,
     * with no request body.
     */
    fun verifyQualifications(callBack: ((ResponseDTO<OasisCandidateCaptainResponse>) -> Unit)?) {
        val callback = CandidateCaptainCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestVerifyQualifications(apiService)
        }
    }
    private fun requestVerifyQualifications(api: LiveSocialApiService): Call<ResponseBody> {
        return api.candidateCaptainIndex()
    }

    /**
     * The role lookup takes no arguments, and the response is parsed as OasisMyRoleResponse.
     */
    fun fetchMyRole(callBack: ((ResponseDTO<OasisMyRoleResponse>) -> Unit)?) {
        val callback = MyRoleCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestMyRole(apiService)
        }
    }
    private fun requestMyRole(api: LiveSocialApiService): Call<ResponseBody> {
        return api.getTeamRole()
    }

    /**
     * Fetches the captain page from teamCaptainIndex with no request body.
     */
    fun fetchCaptainData(callBack: ((ResponseDTO<OasisLeaderPageResponse>) -> Unit)?) {
        val callback = LeaderPageCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestCaptainData2(apiService)
        }
    }
    private fun requestCaptainData2(api: LiveSocialApiService): Call<ResponseBody> {
        return api.teamCaptainIndex()
    }

    /**
     * Fetches the teammate page from teammateIndex with no request body. It mirrors
     * fetchCaptainData, differing only in the endpoint and the response type.
     */
    fun fetchTeamMateData(callBack: ((ResponseDTO<OasisMemberPageResponse>) -> Unit)?) {
        val callback = MemberPageCallback(callBack)
        SecureApiClient.request(callback) {apiService->
            requestTeamMateData2(apiService)
        }
    }
    private fun requestTeamMateData2(api: LiveSocialApiService): Call<ResponseBody> {
        return api.teammateIndex()
    }
}
