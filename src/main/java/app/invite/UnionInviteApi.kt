/*
 * Sends union invite requests through SecureApiClient. Each public method pairs a callback adapter
 * with a lambda that receives the LiveSocialApiService and calls a private helper. That helper
 * turns the arguments into a JSON string and builds the Retrofit Call. The public getInviteInfo,
 * getUnionInvitePage and checkUnionJoin share names with private helpers that take an extra api
 * parameter, so each lambda resolves to the helper and not back to itself.
 */
package app.invite

import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.main.me.invite.model.UnionInviteCodeResponse
import com.galvavik.android.main.me.invite.model.UnionInviteIntroResponse
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

object UnionInviteApi {

    /**
     * The body is a one-field JSON object, e.g. inviteCode "AB12" gives {"invite_code":"AB12"}.
     */
    private fun bindInviteCode(
        inviteCode: String,
        api: LiveSocialApiService
    ): Call<ResponseBody> {

        val body = JSONObject().apply {
            put("invite_code", inviteCode)
        }.toString()

        return api.bindInviteCode(
            JsonRequestBody.createJsonBody(body)
        )
    }

    private fun getInviteInfo(
        inviteCode: String,
        queryType: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {

        val body = JSONObject().apply {
            put("invite_code", inviteCode)
            // queryType goes in as a JSON number, so "AB12" with queryType 2 yields
            // {"invite_code":"AB12","query_type":2}.
            put("query_type", queryType)
        }.toString()

        return api.getInviteInfoDetails(
            JsonRequestBody.createJsonBody(body)
        )
    }

    /**
     * Sends no body; the page call needs only the service.
     */
    private fun getUnionInvitePage(
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        return api.getUnionInvitePageData()
    }

    /**
     * Builds the same one-field body as bindInviteCode but sends it to unionJoinCheck.
     */
    private fun checkUnionJoin(
        inviteCode: String,
        api: LiveSocialApiService
    ): Call<ResponseBody> {

        val body = JSONObject().apply {
            put("invite_code", inviteCode)
        }.toString()

        return api.unionJoinCheck(
            JsonRequestBody.createJsonBody(body)
        )
    }

    /**
     * Reports through UnionCheckCallback, so its result type matches checkUnionJoin even though
     * the request goes to bindInviteCode.
     */
    fun bindInviteCode2(
        inviteCode: String,
        callBack: ((ResponseDTO<UnionCheckResponse>) -> Unit)?
    ) {
        SecureApiClient.request(
            UnionCheckCallback(callBack)
        ) { api ->
            bindInviteCode(inviteCode, api)
        }
    }

    fun getInviteInfo(
        inviteCode: String,
        queryType: Int,
        callBack: ((ResponseDTO<UnionInviteCodeResponse>) -> Unit)?
    ) {
        SecureApiClient.request(
            InviteCodeCallback(callBack)
        ) { api ->
            getInviteInfo(inviteCode, queryType, api)
        }
    }

    fun getUnionInvitePage(
        callBack: ((ResponseDTO<UnionInviteIntroResponse>) -> Unit)?
    ) {
        SecureApiClient.request(
            InviteIntroCallback(callBack)
        ) { api ->
            getUnionInvitePage(api)
        }
    }

    /**
     * Uses UnionJoinCallback, which forwards data and errors the same way UnionCheckCallback does.
     */
    fun checkUnionJoin(
        inviteCode: String,
        callBack: ((ResponseDTO<UnionCheckResponse>) -> Unit)?
    ) {
        SecureApiClient.request(
            UnionJoinCallback(callBack)
        ) { api ->
            checkUnionJoin(inviteCode, api)
        }
    }
}
