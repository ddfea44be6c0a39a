/*
 * Wraps the room endpoints of LiveSocialApiService in callback methods on a stateless singleton.
 * Each public method builds an anonymous JsonApiCallback that hands both delivered data and API
 * errors to the caller's ResponseCallback. It then passes that callback to SecureApiClient.request
 * along with a lambda that receives the service and returns a Call. Those lambdas delegate to
 * private builders, which put their arguments into a JSONObject, serialize it to a string, wrap it
 * with JsonRequestBody.createJsonBody and invoke the matching service method. No fields are
 * shared, so the methods can be called in any order.
 */
package cylatia

import app.config2.ResponseCallback
import app.request.JsonRequestBody
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.room.bean.JoinRoomResponse
import com.galvavik.android.room.bean.RedPackageInfo
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.room.bean.RoomMemberTaskResponse
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.room.bean.RoomOperateListResponse
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.SearchRoomResponse
import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.room.bean.LantaRenIdentity
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.black.model.PartyBlackListRsp
import com.galvavik.android.room.black.model.PartyBlackListTotalRsp
import com.galvavik.android.room.black.model.PartyBlackSearchUserInfoRsp
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 *
 * voice room api
 *
 */
object LantaRenApi {

    /**
     * Errors do not come back on a separate path. onApiError packs the code and message into a
     * ResponseDTO with null data, so the one ResponseCallback sees both outcomes and has to check
     * the code or the null data to tell them apart. The public methods return nothing; the outcome
     * reaches the caller only through that callback.
     */
    fun searchFans(sid: Long, roomId: String, callback: ResponseCallback<RoomUserBean>) {
        val cb = object : JsonApiCallback<RoomUserBean>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            // The DTO is passed through untouched, so the caller gets the code and message that
            // came with the data as well as the data itself.
            override fun handleData(data: ResponseDTO<RoomUserBean>) {
                callback.onResponse(data)
            }
        }
        // The lambda only builds the Call; SecureApiClient.request is the step that runs it
        // and routes the result to cb.
        SecureApiClient.request(cb) { searchFansCall(sid, roomId, it) }
    }

    /**
     * search_text is non-null here, so the search_text key is always written, even though
     * searchRoomCall accepts a nullable value.
     */
    fun searchRoom2(search_text: String, callback: ResponseCallback<SearchRoomResponse>) {
        val cb = object : JsonApiCallback<SearchRoomResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<SearchRoomResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { searchRoomCall(search_text, it) }
    }

    /**
     * No JSON body is built for this request, because allocRoomIdCall calls the service method
     * without arguments. The result arrives typed as a String in the DTO's data.
     */
    fun allocRoomId2(callback: ResponseCallback<String>) {
        val cb = object : JsonApiCallback<String>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<String>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { allocRoomIdCall(it) }
    }


    /**
     * The public order is (listType, identity, uid), but the builder takes (identity, uid,
     * listType), and the lambda reorders them. A new parameter must be threaded through both
     * signatures. uid stays a String and is sent as target_uid unchanged.
     */
    fun searchRoomBlack2(listType: Int, identity: LantaRenIdentity?, uid: String, callback: ResponseCallback<PartyBlackSearchUserInfoRsp>) {
        val cb = object : JsonApiCallback<PartyBlackSearchUserInfoRsp>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<PartyBlackSearchUserInfoRsp>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { searchRoomBlackCall(identity, uid, listType, it) }
    }

    /**
     * All four inputs are nullable. Any null one is dropped from the body, because JSONObject.put
     * with a null value removes the key rather than writing JSON null. For example, a null result
     * sends only roomID, applyUID and applyID.
     */
    fun agreeJoinRoom2(roomID: String?, applyUID: Long?, result: Int?, applyID: String?, callback: ResponseCallback<JoinRoomResponse>) {
        val cb = object : JsonApiCallback<JoinRoomResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<JoinRoomResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { agreeJoinRoomCall(roomID, applyUID, result, applyID, it) }
    }


    /**
     * source is a non-null Int, so it is always sent. A null roomId leaves the body as
     * {"source":n}.
     */
    fun sendJoinRoom2(roomId: String?, source: Int, callback: ResponseCallback<JoinRoomResponse>) {
        val cb = object : JsonApiCallback<JoinRoomResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<JoinRoomResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { sendJoinRoomCall(roomId, source, it) }
    }

    /**
     * Like allocRoomId2, this sends no body. The data is typed Any, so this wrapper imposes no
     * model on the payload.
     */
    fun clearPublicScreen2(callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { clearPublicScreenCall(it) }
    }

    /**
     * The defaults let callers pass only what the share type needs: roomId "", toUID 0 and
     * toGroupId 0. shareRoomCall then sends only one of the two targets. The lambda passes
     * toGroupId before toUID to match the builder. Both are Long, so swapping them would still
     * compile and would send the wrong target.
     */
    fun shareRoom2(roomId: String = "", shareType: Int, toUID: Long = 0, toGroupId: Long = 0, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { shareRoomCall(shareType, toGroupId, toUID, roomId, it) }
    }

    /**
     * startIndex is the only paging input. The page size is pinned at 20 inside
     * getRoomBlackListCall. As with searchRoomBlack2, the lambda reorders the arguments.
     */
    fun getRoomBlackList2(listType: Int, identity: LantaRenIdentity?, startIndex: Int, callback: ResponseCallback<PartyBlackListRsp>) {
        val cb = object : JsonApiCallback<PartyBlackListRsp>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<PartyBlackListRsp>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getRoomBlackListCall(identity, listType, startIndex, it) }
    }

    /**
     * page is forwarded as-is. The builder also always asks for needMineRoomInfo, which
     * getRoomList2 does not send.
     */
    fun getFollowRoomList2(page: Int, callback: ResponseCallback<RoomListResponse>) {
        val cb = object : JsonApiCallback<RoomListResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomListResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getFollowRoomListCall(page, it) }
    }

    /**
     * The body key here is roomId, with a lower-case d, not the roomID used by most builders.
     * Server field names must match exactly.
     */
    fun shareRoomToAllFriends2(roomId: String, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { shareRoomToAllFriendsCall(roomId, it) }
    }

    /**
     * identity is non-null here, unlike the black-list methods, so its fields are read without a
     * safe call. The numeric uid is sent as a string.
     */
    fun getMiniCardInfo(uid: Long, identity: LantaRenIdentity, callback: ResponseCallback<RoomMiniCard>) {
        val cb = object : JsonApiCallback<RoomMiniCard>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomMiniCard>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { miniCardInfoCall(uid, identity, it) }
    }

    /**
     * The body carries only the identity object. A null identity still produces {"identity":{}},
     * because both nested puts drop their null values.
     */
    fun getRoomBlackTotal2(identity: LantaRenIdentity?, callback: ResponseCallback<PartyBlackListTotalRsp>) {
        val cb = object : JsonApiCallback<PartyBlackListTotalRsp>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<PartyBlackListTotalRsp>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { roomBlackTotalCall(identity, it) }
    }

    /**
     * This builds the same page-only body as getFollowRoomList2, minus the needMineRoomInfo flag,
     * and calls a different service method.
     */
    fun getRoomList2(page: Int, callback: ResponseCallback<RoomListResponse>) {
        val cb = object : JsonApiCallback<RoomListResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomListResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getRoomListCall(page, it) }
    }

    /**
     * A null roomId turns the body into {} instead of failing before the request.
     */
    fun getRoomMemberDetail2(roomId: String?, callback: ResponseCallback<RoomMemberTaskResponse>) {
        val cb = object : JsonApiCallback<RoomMemberTaskResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomMemberTaskResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getRoomMemberDetailCall(roomId, it) }
    }

    /**
     * This builds the same {"page","roomID"} body as getRoomFansList and uses the same response
     * type. Only the service method differs: getRoomMemberList here, roomFansList there.
     */
    fun getRoomMemberList2(page: Int, roomId: String, callback: ResponseCallback<LantaRenFonsListResponse>) {
        val cb = object : JsonApiCallback<LantaRenFonsListResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<LantaRenFonsListResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getRoomMemberListCall(page, roomId, it) }
    }

    /**
     * roomID is non-null here, so the key is always present.
     */
    fun getPartyActivity2(roomID: String, callback: ResponseCallback<RoomOperateListResponse>) {
        val cb = object : JsonApiCallback<RoomOperateListResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomOperateListResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { getPartyActivityCall(roomID, it) }
    }

    /**
     * The service method actually invoked is mysteryOff. Data is typed Any, and a null roomID
     * sends {}.
     */
    fun disableMystery(roomID: String?, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { disableMysteryCall(roomID, it) }
    }

    /**
     * On error the data is a null list, not an empty one, so callers iterating the result need a
     * null check.
     */
    fun getPartyCoinsEnvelopeList(roomId: String?, callback: ResponseCallback<List<RedPackageInfo>>) {
        val cb = object : JsonApiCallback<List<RedPackageInfo>>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<List<RedPackageInfo>>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { partyCoinsEnvelopeListCall(roomId, it) }
    }

    /**
     * uid is a Long? and is sent as a JSON number under target_uid, whereas searchRoomBlack2 sends
     * a String under the same key. A null uid omits target_uid altogether. The arguments are
     * reordered for the builder here too.
     */
    fun removeRoomBlackList2(listType: Int, identity: LantaRenIdentity?, uid: Long?, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { removeRoomBlackListCall(identity, uid, listType, it) }
    }

    /**
     * memberID is sent under the key memberUID. A null memberID or roomId drops its key, while
     * source is always sent.
     */
    fun removeRoomMember2(roomId: String?, memberID: Long?, source: Int, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { removeRoomMemberCall(roomId, memberID, source, it) }
    }

    /**
     * Unlike most wrappers, the error path fills data with false rather than null. Callers
     * therefore get a non-null Boolean either way and cannot use null data to spot a failure; the
     * code decides.
     */
    fun sendDanmu(roomId: String?, text: String?, type: Int, callback: ResponseCallback<Boolean>) {
        val cb = object : JsonApiCallback<Boolean>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(false, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Boolean>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { sendDanmuCall(roomId, text, type, it) }
    }

    fun getRoomFansList(page: Int, roomId: String, callback: ResponseCallback<LantaRenFonsListResponse>) {
        val cb = object : JsonApiCallback<LantaRenFonsListResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<LantaRenFonsListResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { roomFansListCall(page, roomId, it) }
    }

    /**
     * followRoom and unfollowRoom send the same {roomID, source} body and both expect a
     * RoomMiniCard. Only the service method differs: roomFollow or roomUnFollow.
     */
    fun followRoom(roomId: String?, source: Int, callback: ResponseCallback<RoomMiniCard>) {
        val cb = object : JsonApiCallback<RoomMiniCard>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomMiniCard>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { followRoomCall(roomId, source, it) }
    }

    /**
     * The body key is roomId, lower-case d, as in shareRoomToAllFriends2.
     */
    fun recallAllMembers(roomId: String, callback: ResponseCallback<Any>) {
        val cb = object : JsonApiCallback<Any>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Any>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { recallAllMembersCall(roomId, it) }
    }

    /**
     * The body is identical to searchFans ({"sid","roomID"}), but it goes to roomSearchMember
     * instead of roomSearchFans.
     */
    fun searchMember(sid: Long, roomId: String, callback: ResponseCallback<RoomUserBean>) {
        val cb = object : JsonApiCallback<RoomUserBean>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomUserBean>) {
                callback.onResponse(data)
            }
        }
        // The result again reaches the caller only through cb. Nothing is returned from this call.
        SecureApiClient.request(cb) { searchMemberCall(sid, roomId, it) }

    }

    /**
     * The defaults are empty strings, which roomSettingsCall treats as absent. Calling with no
     * arguments therefore sends {} with no identity.
     */
    fun getRoomSettings(vjUid: String? = "", roomId: String? = "", callback: ResponseCallback<LantaRenSettingResponse>) {
        val cb = object : JsonApiCallback<LantaRenSettingResponse>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<LantaRenSettingResponse>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { roomSettingsCall(vjUid, roomId, it) }
    }

    /**
     * Like sendDanmu, failures are reported with false as data, not null.
     */
    fun signIn(roomId: String?, callback: ResponseCallback<Boolean>) {
        val cb = object : JsonApiCallback<Boolean>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(false, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<Boolean>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { signInCall(roomId, it) }
    }

    /**
     * A null roomId yields an empty {} body, through the same let guard signInCall uses.
     */
    fun getSignList(roomId: String?, callback: ResponseCallback<RoomSignList>) {
        val cb = object : JsonApiCallback<RoomSignList>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomSignList>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { signListCall(roomId, it) }
    }



    /**
     * This mirrors followRoom and sends an identical body. Only the endpoint decides whether the
     * follow is added or removed.
     */
    fun unfollowRoom(roomId: String?, source: Int, callback: ResponseCallback<RoomMiniCard>) {
        val cb = object : JsonApiCallback<RoomMiniCard>() {
            override fun onApiError(errCode: Int, errMsg: String?) {
                callback.onResponse(ResponseDTO(null, errCode, errMsg))
            }

            override fun handleData(data: ResponseDTO<RoomMiniCard>) {
                callback.onResponse(data)
            }
        }
        SecureApiClient.request(cb) { unfollowRoomCall(roomId, source, it) }
    }

    /**
     * sid is written as a JSON number, not a string.
     */
    private fun searchFansCall(sid: Long, roomId: String, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("sid", sid)
            put("roomID", roomId)
        }.toString()
        // The JSONObject is serialized with toString before wrapping, so createJsonBody receives
        // text. For example, sid 7 and roomId "r1" give a body holding "sid":7 and "roomID":"r1".
        return client.roomSearchFans(JsonRequestBody.createJsonBody(request))
    }

    private fun searchRoomCall(searchText: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // A null searchText removes the key, leaving {}.
            put("search_text", searchText)
        }.toString()
        return client.searchRoom(JsonRequestBody.createJsonBody(request))
    }

    private fun allocRoomIdCall(client: LiveSocialApiService): Call<ResponseBody> {
        return client.allocRoomId()
    }

    private fun searchRoomBlackCall(
        identity: LantaRenIdentity?,
        uid: String,
        listType: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The identity is nested as its own object. If identity is null, both of its puts are
            // dropped and it serializes as {}.
            put("identity", JSONObject().apply {
                put("room_id", identity?.room_id)
                put("vj_uid", identity?.vj_uid)
            })
            // uid is a String here, so target_uid goes out as a JSON string.
            put("target_uid", uid)
            put("list_type", listType)
        }.toString()
        return client.searchRoomBlack(JsonRequestBody.createJsonBody(request))
    }

    private fun agreeJoinRoomCall(
        roomId: String?,
        applyId: Long?,
        result: Int?,
        appId: String?,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        // The parameter names do not match the keys one to one. applyId is written as applyUID and
        // appId as applyID, following the public method's applyUID and applyID.
        val request = JSONObject().apply {
            put("roomID", roomId)
            put("applyUID", applyId)
            put("result", result)
            put("applyID", appId)
        }.toString()
        return client.agreeJoinRoom(JsonRequestBody.createJsonBody(request))
    }

    private fun sendJoinRoomCall(
        roomId: String?,
        source: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
            put("source", source)
        }.toString()
        return client.sendJoinRoom(JsonRequestBody.createJsonBody(request))
    }

    private fun clearPublicScreenCall(client: LiveSocialApiService): Call<ResponseBody> {
        return client.clearPublicScreen()
    }

    private fun getRoomBlackListCall(
        identity: LantaRenIdentity?,
        listType: Int,
        startIndex: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("identity", JSONObject().apply {
                put("room_id", identity?.room_id)
                put("vj_uid", identity?.vj_uid)
            })
            // Every black-list page request asks for 20 entries, so only start_index changes from
            // page to page.
            put("size", 20)
            put("list_type", listType)
            put("start_index", startIndex)
        }.toString()
        return client.getRoomBlackList(JsonRequestBody.createJsonBody(request))
    }

    private fun shareRoomCall(
        shareType: Int,
        toGroupId: Long,
        toUID: Long,
        roomId: String?,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            // Only one target key is sent. shareType 1 writes toGroupID; any other value,
            // including 0, writes toUID. For example, shareType 1 with toGroupId 42 sends
            // toGroupID 42, shareType 1 and roomID, and no toUID.
            if (shareType == 1) {
                put("toGroupID", toGroupId)
            } else {
                put("toUID", toUID)
            }
            put("shareType", shareType)
            put("roomID", roomId)
        }.toString()
        return client.shareRoom(JsonRequestBody.createJsonBody(request))
    }

    private fun getFollowRoomListCall(
        page: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("page", page)
            // This flag is hard-coded to true for every follow-list page.
            put("needMineRoomInfo", true)
        }.toString()
        return client.getFollowRoomList(JsonRequestBody.createJsonBody(request))
    }

    private fun shareRoomToAllFriendsCall(roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The key is spelled roomId here, not roomID.
            put("roomId", roomId)
        }.toString()
        return client.shareRoomToAllFriends(JsonRequestBody.createJsonBody(request))
    }

    private fun miniCardInfoCall(uid: Long, identity: LantaRenIdentity, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The numeric uid is converted with toString, so a uid of 123 is sent as "123" rather
            // than 123.
            put("target_uid", uid.toString())
            put("identity", JSONObject().apply {
                put("room_id", identity.room_id)
                put("vj_uid", identity.vj_uid)
            })
        }.toString()
        return client.miniCardInfo(JsonRequestBody.createJsonBody(request))
    }

    private fun roomBlackTotalCall(identity: LantaRenIdentity?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("identity", JSONObject().apply {
                // A null identity leaves the nested object empty rather than omitting the identity
                // key.
                put("room_id", identity?.room_id)
                put("vj_uid", identity?.vj_uid)
            })
        }.toString()
        return client.getRoomBlackTotal(JsonRequestBody.createJsonBody(request))
    }

    private fun getRoomListCall(page: Int, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("page", page)
        }.toString()
        // The page is the only field, with no room or identity context.
        return client.getRoomList(JsonRequestBody.createJsonBody(request))


    }

    private fun getRoomMemberDetailCall(roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
        }.toString()
        return client.getRoomMemberDetail(JsonRequestBody.createJsonBody(request))
    }

    private fun getRoomMemberListCall(
        page: Int,
        roomId: String,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("page", page)
            put("roomID", roomId)
        }.toString()
        return client.getRoomMemberList(JsonRequestBody.createJsonBody(request))
    }

    private fun getPartyActivityCall(roomID: String, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomID)
        }.toString()
        return client.getPartyActivity(JsonRequestBody.createJsonBody(request))
    }

    private fun disableMysteryCall(roomID: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomID)
        }.toString()
        // disableMystery ends here, at mysteryOff.
        return client.mysteryOff(JsonRequestBody.createJsonBody(request))
    }

    private fun partyCoinsEnvelopeListCall(roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
        }.toString()
        return client.partyCoinsEnvelopeList(JsonRequestBody.createJsonBody(request))
    }

    private fun removeRoomBlackListCall(
        identity: LantaRenIdentity?,
        uid: Long?,
        listType: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("identity", JSONObject().apply {
                put("room_id", identity?.room_id)
                put("vj_uid", identity?.vj_uid)
            })
            // uid is a Long? and is sent as a number. A null uid removes the target_uid key
            // entirely.
            put("target_uid", uid)
            put("list_type", listType)
        }.toString()
        return client.removeRoomBlackList(JsonRequestBody.createJsonBody(request))
    }

    private fun removeRoomMemberCall(
        roomId: String?,
        memberID: Long?,
        source: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
            // The memberID parameter is written under the memberUID key.
            put("memberUID", memberID)
            put("source", source)
        }.toString()
        return client.removeRoomMember(JsonRequestBody.createJsonBody(request))
    }

    private fun sendDanmuCall(
        roomId: String?,
        text: String?,
        type: Int,
        client: LiveSocialApiService
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
            put("text", text)
            // type is sent as bulletChatType. The service method is roomDanMuChatSend.
            put("bulletChatType", type)
        }.toString()
        return client.roomDanMuChatSend(JsonRequestBody.createJsonBody(request))
    }

    private fun roomFansListCall(
        page: Int,
        roomId: String,
        client: LiveSocialApiService,
    ): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("page", page)
            put("roomID", roomId)
        }.toString()
        return client.roomFansList(JsonRequestBody.createJsonBody(request))
    }

    private fun followRoomCall(roomId: String?, source: Int, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("roomID", roomId)
            put("source", source)
        }.toString()
        return client.roomFollow(JsonRequestBody.createJsonBody(request))
    }

    private fun recallAllMembersCall(roomId: String, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The key is spelled roomId, matching shareRoomToAllFriendsCall rather than the roomID
            // used by the other builders.
            put("roomId", roomId)
        }.toString()
        return client.roomRecallAllMembers(JsonRequestBody.createJsonBody(request))
    }

    private fun searchMemberCall(sid: Long, roomId: String, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            put("sid", sid)
            put("roomID", roomId)
        }.toString()
        // The body has the same shape as searchFansCall, but the endpoint is roomSearchMember.
        return client.roomSearchMember(JsonRequestBody.createJsonBody(request))
    }

    private fun roomSettingsCall(vjUid: String?, roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // identity is added only when both values are non-null and non-blank. For example,
            // vjUid "u1" with roomId "r1" sends {"identity":{"vj_uid":"u1","room_id":"r1"}}, while
            // vjUid "u1" with roomId "  " sends {}. Because the value is a freshly built object,
            // putOpt always adds it.
            vjUid?.takeIf { it.isNotBlank() }?.let { validVjUid ->
                roomId?.takeIf { it.isNotBlank() }?.let { validRoomId ->
                    putOpt("identity", JSONObject().apply {
                        put("vj_uid", validVjUid)
                        put("room_id", validRoomId)
                    })
                }
            }
        }.toString()
        return client.roomSettings(JsonRequestBody.createJsonBody(request))
    }

    private fun signInCall(roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // The let guard gives the same result as a plain put, since a null roomId would be
            // dropped anyway. Either way, a null roomId sends {}.
            roomId?.let{put("roomID", roomId)}
        }.toString()
        return client.roomSignIn(JsonRequestBody.createJsonBody(request))
    }

    private fun signListCall(roomId: String?, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // As in signInCall, a missing roomId produces an empty {} body rather than a null
            // field.
            roomId?.let{put("roomID", roomId)}
        }.toString()
        return client.roomSignList(JsonRequestBody.createJsonBody(request))
    }

    private fun unfollowRoomCall(roomId: String?, source: Int, client: LiveSocialApiService): Call<ResponseBody> {
        val request = JSONObject().apply {
            // source is always written. roomID is dropped when null, as in followRoomCall.
            put("roomID", roomId)
            put("source", source)
        }.toString()
        return client.roomUnFollow(JsonRequestBody.createJsonBody(request))
    }
}
