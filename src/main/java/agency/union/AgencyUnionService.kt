/*
 * Wraps agency (union) network calls so screens can load details, search, page through the hall,
 * anchors and rooms, and submit authentication, edit or create requests, each with one call and a
 * typed result lambda. Each public function passes SecureApiClient.request a callback object plus
 * a lambda that receives the LiveSocialApiService and returns a Retrofit Call. A private helper
 * builds that Call and adds a JSON body for the write operations. Every nested callback class
 * turns an error code and message into a ResponseDTO with null data, so callers get one shape for
 * success and failure. The object keeps no state between calls.
 */
package agency.union

import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.agency.model.AgencyAnchorListResponse
import com.galvavik.android.agency.model.AgencyDetailResponse
import com.galvavik.android.agency.model.AgencyDetailUnionInfoModel
import com.galvavik.android.agency.model.AgencyHallResponse
import com.galvavik.android.agency.model.AgencyRoomListResponse
import com.galvavik.android.agency.model.AgencySearchResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import okhttp3.ResponseBody
import org.json.JSONObject
import R.JsonApiCallback
import retrofit2.Call

object AgencyUnionService {
    /** The object as its callers name it (AgencyUnionService.instance). */
    val instance: AgencyUnionService
        get() = this


    /**
     * The result arrives only through callBack. With a null callBack, SecureApiClient.request is
     * still called, but both hooks use a safe call, so the outcome is dropped.
     */
    fun getDetail(
        unionId: Int,
        callBack: ((ResponseDTO<AgencyDetailResponse>) -> Unit)?
    ) {
        // The lambda gets the API service from SecureApiClient and only builds the Call. Parsing
        // the response into a typed ResponseDTO happens outside this file, before handleData runs.
        SecureApiClient.request(DetailCallback(callBack)) { api ->
            detailRequest(unionId, api)
        }
    }

    private fun detailRequest(unionId: Int, api: LiveSocialApiService): Call<ResponseBody> {
        return api.getAgencyDetailData(unionId)
    }

    /**
     * Adapts the two JsonApiCallback hooks to one lambda. On success the DTO passes through
     * untouched. On error a new DTO holds null data plus the code and message, so callers must
     * check data for null before using it.
     */
    class DetailCallback(
        private val callBack: ((ResponseDTO<AgencyDetailResponse>) -> Unit)?
    ) : JsonApiCallback<AgencyDetailResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyDetailResponse>) {
            callBack?.invoke(data)
        }
    }

    // ==================== submitAuth 相关方法 ====================

    /**
     * 提交公会认证
     *
     * @param fidList 认证图片列表，只提交第一项；为空时不发请求
     * @param callBack 回调
     */
    fun submitAuth(
        fidList: List<String>,
        callBack: ((ResponseDTO<Any>) -> Unit)? = null
    ) {
        // An empty list stops here with no request and no callback invocation, so a caller waiting
        // on callBack never hears back. For example, submitAuth(emptyList()) { ... } never runs
        // its lambda.
        if (fidList.isEmpty()) return
        // Inside the lambda, submitAuth(fidList, api) resolves to the private overload that takes
        // LiveSocialApiService, not back to this function, because the second argument's type
        // differs.
        SecureApiClient.request(AuthCallback(callBack)) { api ->
            submitAuth(fidList, api)
        }
    }

    private fun submitAuth(fidList: List<String>, api: LiveSocialApiService): Call<ResponseBody> {
        val gson = JSONObject()
        // Only the first id is sent, under "image". For listOf("a", "b") the body is {"image":"a"}
        // and "b" is ignored. The emptiness check in the public overload is what keeps fidList[0]
        // from throwing IndexOutOfBoundsException.
        gson.put("image", fidList[0])
        return api.agencyAuth(JsonRequestBody.createJsonBody(gson.toString()))
    }

    /**
     * Typed as Any, so handleData receives whatever ResponseDTO<Any> the parser yields, with no
     * model class behind it.
     */
    class AuthCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }

    // ==================== 搜索公会 ====================

    /**
     * 搜索公会
     *
     * @param unionId 公会ID
     * @param callBack 回调
     */
    fun searchAgency2(
        unionId: Long,
        callBack: ((ResponseDTO<AgencySearchResultResponse>) -> Unit)?
    ) {
        // Unlike getDetail and the list calls, which take an Int, the union id here is a Long. It
        // goes to searchAgency unchanged.
        SecureApiClient.request(SearchCallback(callBack)) { api ->
            searchRequest(unionId, api)
        }
    }

    private fun searchRequest(unionId: Long, api: LiveSocialApiService): Call<ResponseBody> {
        return api.searchAgency(unionId)
    }

    class SearchCallback(
        private val callBack: ((ResponseDTO<AgencySearchResultResponse>) -> Unit)?
    ) : JsonApiCallback<AgencySearchResultResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencySearchResultResponse>) {
            callBack?.invoke(data)
        }
    }

    // ==================== 公会主页 ====================

    /**
     *公会主页
     *
     * @param page 页码
     * @param size 每页大小
     * @param randomSeed 随机种子
     * @param callBack 回调
     */
    fun getHall(
        page: Int,
        size: Int,
        randomSeed: Long,
        callBack: ((ResponseDTO<AgencyHallResponse>) -> Unit)?
    ) {
        // page, size and randomSeed go to getAgencyHallData unchanged. Nothing here checks their
        // ranges, so zero or negative values reach the server as given.
        SecureApiClient.request(HallCallback(callBack)) { api ->
            hallRequest(page, size, randomSeed, api)
        }
    }

    private fun hallRequest(
        page: Int,
        size: Int,
        randomSeed: Long,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        return api.getAgencyHallData(page, size, randomSeed)
    }


    class HallCallback(
        private val callBack: ((ResponseDTO<AgencyHallResponse>) -> Unit)?
    ) : JsonApiCallback<AgencyHallResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyHallResponse>) {
            callBack?.invoke(data)
        }
    }

    // ==================== 编辑公会 ====================

    /**
     * 编辑公会信息
     *
     * @param id 公会ID
     * @param unionName 公会名称
     * @param unionIcon 公会图标
     * @param prefix 公会定制靓号前缀
     * @param number 公会定制靓号部分ID
     * @param thirdPartyInfo 第三方信息
     * @param remark 备注
     * @param callBack 回调
     */
    fun editUnion(
        id: Int,
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String,
        callBack: ((ResponseDTO<AgencyDetailUnionInfoModel>) -> Unit)?
    ) {
        // editUnion and createUnion deliver the same AgencyDetailUnionInfoModel type to their
        // callbacks. They share one result shape even though they use separate callback classes.
        SecureApiClient.request(EditUnionCallback(callBack)) { api ->
            editRequest(id, unionName, unionIcon, prefix, number, thirdPartyInfo, remark, api)
        }
    }

    private fun editRequest(
        id: Int,
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        // All seven fields are put every time, so an empty string is sent as "" rather than left
        // out. For example, remark = "" yields "remark":"". The id is stored as a JSON number and
        // the rest as strings.
        val gson = JSONObject()
        gson.put("id", id)
        gson.put("unionName", unionName)
        gson.put("unionIcon", unionIcon)
        gson.put("prefix", prefix)
        gson.put("number", number)
        gson.put("thirdPartyInfo", thirdPartyInfo)
        gson.put("remark", remark)

        // The JSON is serialized once with toString and wrapped by JsonRequestBody.createJsonBody
        // before agencyEdit builds the Call.
        return api.agencyEdit(
            JsonRequestBody.createJsonBody(gson.toString())
        )
    }

    class EditUnionCallback(
        private val callBack: ((ResponseDTO<AgencyDetailUnionInfoModel>) -> Unit)?
    ) : JsonApiCallback<AgencyDetailUnionInfoModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyDetailUnionInfoModel>) {
            callBack?.invoke(data)
        }
    }

    // ==================== 创建公会 ====================
    /**
    创建公会
     * @param unionName 公会名称
     * @param unionIcon 公会图标
     * @param prefix 定制靓号前缀
     * @param number 定制靓号部分ID
     * @param thirdPartyInfo 第三方信息
     * @param remark 备注
     * @param callBack 回调
     */
    fun createUnion(
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String,
        callBack: ((ResponseDTO<AgencyDetailUnionInfoModel>) -> Unit)?
    ) {
        // There is no id parameter; the union is identified only by the fields in the body.
        SecureApiClient.request(CreateUnionCallback(callBack)) { api ->
            createRequest(unionName, unionIcon, prefix, number, thirdPartyInfo, remark, api)
        }
    }

    private fun createRequest(
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        // Uses the same keys as editRequest except id, so the create and edit bodies differ only
        // by that one key.
        val gson = JSONObject()
        gson.put("unionName", unionName)
        gson.put("unionIcon", unionIcon)
        gson.put("prefix", prefix)
        gson.put("number", number)
        gson.put("thirdPartyInfo", thirdPartyInfo)
        gson.put("remark", remark)

        return api.agencyCreate(JsonRequestBody.createJsonBody(gson.toString()))
    }

    class CreateUnionCallback(
        private val callBack: ((ResponseDTO<AgencyDetailUnionInfoModel>) -> Unit)?
    ) : JsonApiCallback<AgencyDetailUnionInfoModel>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyDetailUnionInfoModel>) {
            callBack?.invoke(data)
        }
    }

    /**
     * 获取公会中心主播列表
     *
     * @param unionId 公会ID
     * @param page 页码
     * @param size 每页大小
     * @param callBack 回调
     */
    fun getAnchorList(
        unionId: Int,
        page: Int,
        size: Int,
        callBack: ((ResponseDTO<AgencyAnchorListResponse>) -> Unit)?
    ) {
        // unionId, page and size go to getAgencyCenterAnchorList in that order. Swapping page and
        // size at a call site would still compile, because all three are Int.
        SecureApiClient.request(AnchorListCallback(callBack)) { api ->
            anchorListRequest(unionId, page, size, api)
        }
    }

    private fun anchorListRequest(
        unionId: Int,
        page: Int,
        size: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        return api.getAgencyCenterAnchorList(unionId, page, size)
    }

    /**
     * Follows the same null-data error wrapping as the other callbacks, typed for
     * AgencyAnchorListResponse.
     */
    class AnchorListCallback(
        private val callBack: ((ResponseDTO<AgencyAnchorListResponse>) -> Unit)?
    ) : JsonApiCallback<AgencyAnchorListResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyAnchorListResponse>) {
            callBack?.invoke(data)
        }
    }

    // ==================== 公会房间列表相关方法 ====================

    /**
     * 获取公会中心房间列表
     *
     * @param unionId 公会ID
     * @param page 页码
     * @param size 每页大小
     * @param callBack 回调
     */
    fun getRoomList(
        unionId: Int,
        page: Int,
        size: Int,
        callBack: ((ResponseDTO<AgencyRoomListResponse>) -> Unit)?
    ) {
        // Takes the same three Int arguments, in the same order, as getAnchorList but targets
        // getAgencyRoomListData. Paging state such as the current page is kept by the caller, not
        // here.
        SecureApiClient.request(RoomListCallback(callBack)) { api ->
            roomListRequest(unionId, page, size, api)
        }
    }

    private fun roomListRequest(
        unionId: Int,
        page: Int,
        size: Int,
        api: LiveSocialApiService
    ): Call<ResponseBody> {
        return api.getAgencyRoomListData(unionId, page, size)
    }

    /**
     * Errors reach callBack as a ResponseDTO with null data and the server's code and message.
     * Success passes the parsed AgencyRoomListResponse through unchanged.
     */
    class RoomListCallback(
        private val callBack: ((ResponseDTO<AgencyRoomListResponse>) -> Unit)?
    ) : JsonApiCallback<AgencyRoomListResponse>() {

        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<AgencyRoomListResponse>) {
            callBack?.invoke(data)
        }
    }
}
