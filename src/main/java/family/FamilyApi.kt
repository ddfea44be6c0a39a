/*
 * Wraps the family-related backend calls behind one stateless object, so callers pass plain
 * arguments and a result lambda instead of building requests themselves. Each public method wraps
 * the caller's lambda in a typed callback class and hands it to SecureApiClient.request. It also
 * hands over a lambda that, given the LiveSocialApiService, builds the retrofit Call through a
 * private request helper. Helpers either pass ids straight as service arguments or serialize a
 * JSONObject into a body with JsonRequestBody.createJsonBody. Callback classes forward the
 * server's ResponseDTO and turn API errors into a ResponseDTO of the same type, so callers get one
 * lambda for both outcomes.
 */
package family

import android.text.TextUtils
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.family.model.FamilyApplyResponse
import com.galvavik.android.family.model.FamilyCreatePreResponse
import com.galvavik.android.family.model.FamilyCreateResponse
import com.galvavik.android.family.model.FamilyHallListPageResponse
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.model.FamilyPageResponse
import com.galvavik.android.family.model.FamilyTaskListResponse
import com.galvavik.android.main.chat.group.model.BatchConversationUserResponse
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

/**
 * A singleton with no fields, so calls share no state and may be made in any order; each one
 * builds its own JSON and callback.
 */
object FamilyApi {

    /**
     * Sends image, name and description as a JSON body. Unlike updateFamilySetting, empty strings
     * are still put, so they reach the server as empty values.
     */
    fun createFamily(
        image: String,
        familyName: String,
        familyDescription: String,
        callBack: ((ResponseDTO<FamilyCreateResponse>) -> Unit)?
    ) {
        SecureApiClient.request(CreateFamilyCallback(callBack)) { api ->
            requestFamilyCreate(image, familyName, familyDescription, api)
        }
    }

    /**
     * Takes no input and sends no body. The result is typed FamilyCreatePreResponse, which is
     * separate from the creation call itself.
     */
    fun createFamilyPre(
        callBack: ((ResponseDTO<FamilyCreatePreResponse>) -> Unit)?,
    ) {
        SecureApiClient.request(CreatePreCallback(callBack)) { api ->
            requestFamilyCreatePre(api)
        }
    }

    /**
     * The id goes to the service as a direct argument rather than inside a JSON body, as with the
     * task list, hall and search calls.
     */
    fun getFamilyDetail(familyId: Long, callBack: ((ResponseDTO<FamilyPageResponse>) -> Unit)?) {
        SecureApiClient.request(FamilyPageCallback(callBack)) { api ->
            requestFamilyDetail(familyId, api)
        }
    }

    fun disbandFamily(familyId: Long?, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // A null id returns before any request is made, and the callback is never invoked, so a
        // caller waiting on it gets no reply.
        if (familyId == null) return
        SecureApiClient.request(DisbandFamilyCallback(callBack)) { api ->
            requestDisbandFamily(familyId, api)
        }
    }

    fun applyJoinFamily(familyId: Long, memberType: Int, callBack: ((ResponseDTO<FamilyApplyResponse>) -> Unit)?) {
        SecureApiClient.request(JoinApplyCallback(callBack)) { api ->
            requestJoinApply(familyId, memberType, api)
        }
    }

    /**
     * memberUid is nullable and passes through unchecked; org.json's put with a null value removes
     * the key, so a null uid sends only "action".
     */
    fun familyMemberAudit(memberUid: Long?, action: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(MemberAuditCallback(callBack)) { api ->
            requestMemberAuditHandle(memberUid, action, api)
        }
    }

    /**
     * Builds the same memberUid/action body as the audit call but targets familyMemberPowerUpdate,
     * and types the reply as GroupMemberInfo instead of Any.
     */
    fun updateMemberPower(memberUid: Long?, action: Int, callBack: ((ResponseDTO<GroupMemberInfo>) -> Unit)?) {
        SecureApiClient.request(MemberInfoCallback(callBack)) { api ->
            requestMemberPowerUpdate(memberUid, action, api)
        }
    }

    fun quitFamily(familyId: Long?, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        // Same early return as disbandFamily: with no id, nothing is sent and the callback stays
        // silent.
        if (familyId == null) return
        SecureApiClient.request(QuitFamilyCallback(callBack)) { api ->
            requestQuitFamily(familyId, api)
        }
    }

    /**
     * No family id is passed, so the service call carries only the changed fields. For example,
     * ("", "New", "", -1, 1) sends {"familyName":"New","joinRestriction":1}.
     */
    fun updateFamilySetting(
        image: String,
        familyName: String,
        familyDescription: String,
        allowTourists: Int,
        joinRestriction: Int,
        callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(FamilySettingCallback(callBack)) { api ->
            requestFamilySetting(image, familyName, familyDescription, allowTourists, joinRestriction, api)
        }
    }

    fun getFamilyTaskList(familyId: Long, callBack: ((ResponseDTO<FamilyTaskListResponse>) -> Unit)?) {
        SecureApiClient.request(FamilyTaskListCallback(callBack)) { api ->
            requestFamilyTaskList(familyId, api)
        }
    }

    /**
     * taskID is an Int, unlike the Long ids elsewhere, and is sent under the key "taskID".
     */
    fun familyTaskReward(taskID: Int, callBack: ((ResponseDTO<Any>) -> Unit)?) {
        SecureApiClient.request(TaskRewardCallback(callBack)) { api ->
            requestTaskReward(taskID, api)
        }
    }

    /**
     * Both lists default to empty, so callers can ask for users only or families only;
     * requestBatchUserInfo still sends both arrays.
     */
    fun getBatchConversationUserInfo(
        uidList: List<Long> = emptyList(),
        familyIdList: List<Long> = emptyList(),
        callBack: ((ResponseDTO<BatchConversationUserResponse>) -> Unit)?
    ) {
        SecureApiClient.request(BatchUserInfoCallback(callBack)) { api ->
            requestBatchUserInfo(uidList, familyIdList, api)
        }
    }

    /**
     * The three numbers are passed positionally as listType, page and size; requestFamilyHall
     * renames them to type, page and pageSize without changing them.
     */
    fun getFamilyHall(listType: Int, page: Int, size: Int, callBack: ((ResponseDTO<FamilyHallListPageResponse>) -> Unit)?) {
        SecureApiClient.request(FamilyHallCallback(callBack)) { api ->
            requestFamilyHall(listType, page, size, api)
        }
    }

    /**
     * Despite its name, this goes through requestFamilySearch and the familySearch endpoint, with
     * the id as the search value.
     */
    fun fetchFamilyInfo(familyId: Long, callBack: ((ResponseDTO<FamilyInfoModel>) -> Unit)?) {
        SecureApiClient.request(FamilySearchCallback(callBack)) { api ->
            requestFamilySearch(familyId, api)
        }
    }

    private fun requestMemberAuditHandle(
        memberUid: Long?,
        action: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        // A fresh JSONObject per call keeps one request's fields from leaking into another.
        val json = JSONObject()
        json.put("memberUid", memberUid)
        json.put("action", action)
        // The body is the JSON text made by toString, wrapped by JsonRequestBody.createJsonBody
        // before the service call.
        return api.familyMemberAuditHandle(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestJoinApply(
        familyId: Long,
        memberType: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject()
        json.put("familyId", familyId)
        json.put("memberType", memberType)
        // memberType is forwarded as given; no range is checked here.
        return api.familyJoinApply(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestDisbandFamily(familyId: Long, api: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject()
        json.put("familyId", familyId)
        // The id is non-null here because disbandFamily has already returned on null.
        return api.familyDisband(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestFamilyDetail(familyId: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.familyDetail(familyId)
    }

    private fun requestFamilyCreate(
        image: String,
        familyName: String,
        familyDescription: String,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        val json = JSONObject()
        json.put("image", image)
        json.put("familyName", familyName)
        json.put("familyDescription", familyDescription)
        // All three keys are always present, unlike requestFamilySetting, which drops empty ones.
        return api.familyCreate(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestFamilyCreatePre(api: LiveSocialApiService): Call<ResponseBody> {
        // No request body; the service method takes no arguments.
        return api.familyCreatePre()
    }

    private fun requestMemberPowerUpdate(memberUid: Long?, action: Int, api: LiveSocialApiService): Call<ResponseBody>{
        val json = JSONObject()
        json.put("memberUid", memberUid)
        json.put("action", action)
        // Sends the same two keys as requestMemberAuditHandle, and a null memberUid is dropped
        // from the body the same way.
        return api.familyMemberPowerUpdate(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestQuitFamily(familyId: Long, api: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject()
        json.put("familyId", familyId)
        return api.familyMemberQuit(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestFamilySetting(
        image: String,
        familyName: String,
        familyDescription: String,
        allowTourists: Int,
        joinRestriction: Int,
        api: LiveSocialApiService): Call<ResponseBody>
    {
        // If every argument is empty or -1, the body is just {} and the service still gets called.
        val json = JSONObject()
        // Empty strings and -1 are left out of the request
        if (!TextUtils.isEmpty(image)) json.put("image", image)
        if (!TextUtils.isEmpty(familyName)) json.put("familyName", familyName)
        if (!TextUtils.isEmpty(familyDescription)) json.put("familyDescription", familyDescription)
        // -1 is the only int value treated as "unset"; 0 or any other number, negative ones
        // included, is sent as is.
        if (allowTourists != -1) json.put("allowTourists", allowTourists)
        if (joinRestriction != -1) json.put("joinRestriction", joinRestriction)
        return api.familySetting(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestFamilyTaskList(familyId: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.familyTaskList(familyId)
    }

    private fun requestTaskReward(taskID: Int, api: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject()
        json.put("taskID", taskID)
        return api.familyTaskReward(JsonRequestBody.createJsonBody(json.toString()))
    }

    /**
     * Lists are copied item by item into JSONArray, so the order given by the caller is kept in
     * the body.
     */
    private fun requestBatchUserInfo(uidList: List<Long>, familyIdList: List<Long>, api: LiveSocialApiService): Call<ResponseBody> {
        val json = JSONObject()
        val uidsJson = JSONArray()
        uidList.forEach {
            uidsJson.put(it)
        }
        val familyIdsJson = JSONArray()
        familyIdList.forEach {
            familyIdsJson.put(it)
        }
        // Both keys are always written, even when empty; uidList [1, 2] with no families gives
        // {"uids":[1,2],"familyIds":[]}.
        json.put("uids", uidsJson)
        json.put("familyIds", familyIdsJson)
        return api.batchConversationUserInfo(JsonRequestBody.createJsonBody(json.toString()))
    }

    private fun requestFamilyHall(type: Int, page: Int, pageSize: Int, api: LiveSocialApiService): Call<ResponseBody> {
        return api.familyHall(type, page, pageSize)
    }

    private fun requestFamilySearch(searchID: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.familySearch(searchID)
    }

    /**
     * Each nested callback class follows the same pattern: it holds the caller's optional lambda
     * and forwards the parsed ResponseDTO on success. On API error it builds a ResponseDTO of the
     * same type with null as its first argument, beside the code and message. A null lambda means
     * results are dropped silently.
     */
    class FamilySettingCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Failure is reported through the same lambda as success, so callers must tell the two
            // apart by the code and message, not by which method ran.
            callBack?.invoke(ResponseDTO<Any>(null, errorCode, errorMsg))
        }
    }

    class MemberInfoCallback(
        private val callBack: ((ResponseDTO<GroupMemberInfo>) -> Unit)?
    ) : JsonApiCallback<GroupMemberInfo>() {
        override fun handleData(data: ResponseDTO<GroupMemberInfo>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error DTO keeps the GroupMemberInfo type so the caller's lambda signature
            // matches on both paths.
            callBack?.invoke(ResponseDTO<GroupMemberInfo>(null, errorCode, errorMsg))
        }
    }

    class QuitFamilyCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Same forwarding as the other Any-typed callbacks: the quit result carries no typed
            // payload.
            callBack?.invoke(ResponseDTO<Any>(null, errorCode, errorMsg))
        }
    }

    class MemberAuditCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Audit replies are untyped (Any), so callers can only inspect the code and message,
            // not a model.
            callBack?.invoke(ResponseDTO<Any>(null, errorCode, errorMsg))
        }
    }

    class JoinApplyCallback(
        private val callBack: ((ResponseDTO<FamilyApplyResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyApplyResponse>() {
        override fun handleData(data: ResponseDTO<FamilyApplyResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error path yields a FamilyApplyResponse-typed DTO with null as its first
            // argument.
            callBack?.invoke(ResponseDTO<FamilyApplyResponse>(null, errorCode, errorMsg))
        }
    }

    class DisbandFamilyCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // A disband failure arrives here. Because of the null-id early return, this callback
            // exists only for requests that were actually sent.
            callBack?.invoke(ResponseDTO<Any>(null, errorCode, errorMsg))
        }
    }

    class FamilyPageCallback(
        private val callBack: ((ResponseDTO<FamilyPageResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyPageResponse>() {
        override fun handleData(data: ResponseDTO<FamilyPageResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The detail page model arrives typed as FamilyPageResponse on success. On error the
            // DTO is built with null as its first argument.
            callBack?.invoke(ResponseDTO<FamilyPageResponse>(null, errorCode, errorMsg))
        }
    }

    class CreatePreCallback(
        private val callBack: ((ResponseDTO<FamilyCreatePreResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyCreatePreResponse>() {
        override fun handleData(data: ResponseDTO<FamilyCreatePreResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The error DTO for the pre-creation step is built with null as its first argument.
            callBack?.invoke(ResponseDTO<FamilyCreatePreResponse>(null, errorCode, errorMsg))
        }
    }

    class CreateFamilyCallback(
        private val callBack: ((ResponseDTO<FamilyCreateResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyCreateResponse>() {
        override fun handleData(data: ResponseDTO<FamilyCreateResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // If creation fails, the same lambda receives the code and message, with null as the
            // DTO's first argument.
            callBack?.invoke(ResponseDTO<FamilyCreateResponse>(null, errorCode, errorMsg))
        }
    }

    class TaskRewardCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // Reward claims return Any, so success is judged by the DTO's code rather than by a
            // payload.
            callBack?.invoke(ResponseDTO<Any>(null, errorCode, errorMsg))
        }
    }

    class FamilyTaskListCallback(
        private val callBack: ((ResponseDTO<FamilyTaskListResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyTaskListResponse>() {
        override fun handleData(data: ResponseDTO<FamilyTaskListResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The task list error DTO carries null as its first argument, so callers should check
            // it before reading tasks.
            callBack?.invoke(ResponseDTO<FamilyTaskListResponse>(null, errorCode, errorMsg))
        }
    }

    class BatchUserInfoCallback(
        private val callBack: ((ResponseDTO<BatchConversationUserResponse>) -> Unit)?
    ) : JsonApiCallback<BatchConversationUserResponse>() {
        override fun handleData(data: ResponseDTO<BatchConversationUserResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The batch lookup error DTO carries null as its first argument. Callers that
            // requested both uids and familyIds receive nothing for either.
            callBack?.invoke(ResponseDTO<BatchConversationUserResponse>(null, errorCode, errorMsg))
        }
    }

    class FamilyHallCallback(
        private val callBack: ((ResponseDTO<FamilyHallListPageResponse>) -> Unit)?
    ) : JsonApiCallback<FamilyHallListPageResponse>() {
        override fun handleData(data: ResponseDTO<FamilyHallListPageResponse>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // A paging error carries null as its first argument, so a caller appending pages
            // should not treat it as an empty page.
            callBack?.invoke(ResponseDTO<FamilyHallListPageResponse>(null, errorCode, errorMsg))
        }
    }

    class FamilySearchCallback(
        private val callBack: ((ResponseDTO<FamilyInfoModel>) -> Unit)?
    ) : JsonApiCallback<FamilyInfoModel>() {
        override fun handleData(data: ResponseDTO<FamilyInfoModel>) {
            callBack?.invoke(data)
        }

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            // The search error DTO carries null as its first argument, the same shape the success
            // path gives when the server returns no family.
            callBack?.invoke(ResponseDTO<FamilyInfoModel>(null, errorCode, errorMsg))
        }
    }
}
