/*
 * Wraps the room, membership, sign-in, daily-task and room-setting calls of a remote API behind
 * one stateless singleton, with one function per endpoint. Each function first builds an anonymous
 * BaseResponseCallback adapter. On success the adapter hands the ResponseDTO unchanged to the
 * caller's ResponseCallback. On failure it builds a fresh ResponseDTO that carries the code and
 * message, with null data, or false for the two Boolean calls. The function then passes that
 * adapter to SecureApiClient.request together with a lambda that receives the service object as
 * it, turns the parameters into a JSONObject string, wraps it with JsonRequestBody.createJsonBody
 * and calls the matching endpoint method. Nothing is kept between calls, so they have no required
 * order.
 */
package com.galvavik.android.room.api

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.api.ResponseCallback
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.DailyTaskResponse
import com.galvavik.android.room.bean.JoinRoomResponse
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
import com.galvavik.android.sys.net.ResponseDTO
import app.request.JsonRequestBody
import callback.BaseResponseCallback
import org.json.JSONObject

object RoomApiService {

    // 获取关注房间列表
    fun getFollowRoomList(page: Int, callback: ResponseCallback<RoomListResponse>) {
        // The adapter is the only route back to the caller. Success passes the server's DTO
        // through as is, and failure builds one, so the caller reads code and msg from the same
        // type in both cases.
        val responseCallback = object : BaseResponseCallback<RoomListResponse>() {
            override fun onSuccess(data: ResponseDTO<RoomListResponse>) {
                callback.onResult(data)
            }

            // Data is null on failure, so callers must not assume a payload is present just
            // because onResult fired.
            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        // The body is built inside the lambda that receives the service as it, so the JSON is
        // assembled when SecureApiClient runs the lambda rather than when this function is
        // entered.
        SecureApiClient.request(responseCallback, {
            // Example: page = 2 yields {"page":2,"needMineRoomInfo":true}. The flag is sent only
            // by this list call and not by getRoomList below.
            val jsonObject = JSONObject().apply {
                this.put("page", page)
                this.put("needMineRoomInfo", true)
            }
            // The JSON text becomes the request body as is. The key strings must match what the
            // endpoint expects, so renaming one changes the request without any compile error.
            it.getFollowRoomList(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }


    // 获取房间列表
    fun getRoomList(page: Int, callback: ResponseCallback<RoomListResponse>) {
        val responseCallback = object : BaseResponseCallback<RoomListResponse>() {
            override fun onSuccess(data: ResponseDTO<RoomListResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            // Only the page is sent, e.g. page 1 gives {"page":1}, with no needMineRoomInfo flag.
            val jsonObject = JSONObject().apply {
                this.put("page", page)
            }
            it.getRoomList(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 获取成员详情
    fun getRoomMemberDetail(roomId: String?, callback: ResponseCallback<RoomMemberTaskResponse>) {
        val responseCallback = object : BaseResponseCallback<RoomMemberTaskResponse>() {
            override fun onSuccess(data: ResponseDTO<RoomMemberTaskResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // roomId is nullable. With org.json, putting a null value removes the key, so a
                // null roomId sends {} rather than a roomID of null.
                this.put("roomID", roomId)
            }
            it.getRoomMemberDetail(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 获取房间成员列表
    fun getRoomMemberList(page: Int, roomId: String, callback: ResponseCallback<LantaRenFonsListResponse>) {
        val responseCallback = object : BaseResponseCallback<LantaRenFonsListResponse>() {
            override fun onSuccess(data: ResponseDTO<LantaRenFonsListResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // Same body shape as roomFansList, page plus roomID, e.g.
                // {"page":3,"roomID":"r1"}. Only the endpoint differs.
                this.put("page", page)
                this.put("roomID", roomId)
            }
            it.getRoomMemberList(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 获取房间活动列表
    fun getRoomOperateList(roomID: String, callback: ResponseCallback<RoomOperateListResponse>) {
        val responseCallback = object : BaseResponseCallback<RoomOperateListResponse>() {
            override fun onSuccess(data: ResponseDTO<RoomOperateListResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                put("roomID", roomID)
            }
            // This calls the service's getPartyActivity method, whose name differs from this
            // function's, so trace this request by the endpoint name.
            it.getPartyActivity(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //按sid搜索房间成员
    fun roomSearchMember(sid: Long, roomId: String, callback: ResponseCallback<RoomUserBean>) {
        val responseCallback = object : BaseResponseCallback<RoomUserBean>() {
            override fun onSuccess(data: ResponseDTO<RoomUserBean>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // sid is a Long and goes out as a JSON number. roomSearchMember and searchFans
                // build the same body and differ only in the endpoint they call.
                this.put("sid", sid)
                this.put("roomID", roomId)
            }
            it.roomSearchMember(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 踢人
    fun removeRoomMember(roomId: String?, memberID: Long?, source: Int, callback: ResponseCallback<Any>) {
        val responseCallback = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // The memberID parameter is sent under the key memberUID. A null roomId or
                // memberID drops that key, e.g. ("r1", null, 3) sends {"roomID":"r1","source":3}.
                this.put("roomID", roomId)
                this.put("memberUID", memberID)
                this.put("source", source)
            }
            it.removeRoomMember(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //发送弹幕聊天
    fun roomDanMuChatSend(roomId: String?, text: String?, callback: ResponseCallback<Boolean>) {
        val responseCallback = object : BaseResponseCallback<Boolean>() {
            override fun onSuccess(data: ResponseDTO<Boolean>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Unlike most functions here, failure reports false instead of null, so a caller
                // of this Boolean call gets a non-null value either way.
                callback.onResult(ResponseDTO(false, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // Both roomId and text are nullable. Either one, when null, is left out of the
                // body rather than sent as JSON null.
                put("roomID", roomId)
                put("text", text)
            }
            it.roomDanMuChatSend(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //粉丝列表
    fun roomFansList(page: Int, roomId: String, callback: ResponseCallback<LantaRenFonsListResponse>) {
        val responseCallback = object : BaseResponseCallback<LantaRenFonsListResponse>() {
            override fun onSuccess(data: ResponseDTO<LantaRenFonsListResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                put("page", page)
                put("roomID", roomId)
            }
            it.roomFansList(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 房间关注
    fun roomFollow(roomId: String?, source: Int, callback: ResponseCallback<RoomMiniCard>) {
        val responseCallback = object : BaseResponseCallback<RoomMiniCard>() {
            override fun onSuccess(data: ResponseDTO<RoomMiniCard>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // roomFollow and roomUnFollow send identical bodies and differ only in the
                // endpoint. source is a non-null Int, so it is always present, while roomID is
                // dropped when null.
                put("roomID", roomId)
                put("source", source)
            }
            it.roomFollow(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //搜索房间
    fun searchRoom(search_text: String, callback: ResponseCallback<SearchRoomResponse>) {
        val responseCallback = object : BaseResponseCallback<SearchRoomResponse>() {
            override fun onSuccess(data: ResponseDTO<SearchRoomResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // The key is the snake_case search_text, unlike the camelCase keys in most other
                // bodies here. The parameter is non-null, so the key is always present.
                put("search_text", search_text)
            }
            it.searchRoom(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //加入房间
    fun sendJoinRoom(roomId: String?, source: Int, callback: ResponseCallback<JoinRoomResponse>) {
        val responseCallback = object : BaseResponseCallback<JoinRoomResponse>() {
            override fun onSuccess(data: ResponseDTO<JoinRoomResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // Same body as roomFollow: roomID, omitted when null, plus the non-null source.
                put("roomID", roomId)
                put("source", source)
            }
            it.sendJoinRoom(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //审核加入房间的申请
    fun auditJoinRoom(roomID: String?, applyUID: Long, result: Int?, applyID: String?, callback: ResponseCallback<JoinRoomResponse>) {
        val responseCallback = object : BaseResponseCallback<JoinRoomResponse>() {
            override fun onSuccess(data: ResponseDTO<JoinRoomResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                put("roomID", roomID)
                put("applyUID", applyUID)
                // result is a nullable Int, so a null result drops the key and leaves only roomID,
                // applyUID and applyID. applyUID is a non-null Long and is always sent as a
                // number.
                put("result", result)
                put("applyID", applyID)
            }
            // The request goes to the service's agreeJoinRoom method whatever result value is
            // sent, so this function's name and the endpoint name differ.
            it.agreeJoinRoom(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //获取个人资料卡片
    fun getMiniCardData(uid: Long, identity: LantaRenIdentity, callback: ResponseCallback<RoomMiniCard>) {
        val responseCallback = object : BaseResponseCallback<RoomMiniCard>() {
            override fun onSuccess(data: ResponseDTO<RoomMiniCard>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // The uid is sent as a string, e.g. 1001L becomes "target_uid":"1001", while other
                // functions here send ids such as sid and toUID as numbers.
                put("target_uid", uid.toString())
                // identity goes out as a nested object with snake_case keys, so the body has the
                // shape {"target_uid":"1001","identity":{"room_id":…,"vj_uid":…}}.
                put("identity", JSONObject().apply {
                    put("room_id", identity.room_id)
                    put("vj_uid", identity.vj_uid)
                })
            }
            it.miniCardInfo(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 房间取消关注
    fun roomUnFollow(roomId: String?, source: Int, callback: ResponseCallback<RoomMiniCard>) {
        val responseCallback = object : BaseResponseCallback<RoomMiniCard>() {
            override fun onSuccess(data: ResponseDTO<RoomMiniCard>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // Same body as roomFollow. Only the endpoint, roomUnFollow, differs, and the
                // result is typed as RoomMiniCard here too.
                put("roomID", roomId)
                put("source", source)
            }
            it.roomUnFollow(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //分享房间
    fun shareRoom(toUID: Long, roomId: String?, callback: ResponseCallback<Any>) {
        val responseCallback = object : BaseResponseCallback<Any>() {
            override fun onSuccess(data: ResponseDTO<Any>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // toUID goes out as a JSON number, next to the nullable roomID, which is omitted
                // when null.
                put("toUID", toUID)
                put("roomID", roomId)
            }
            it.shareRoom(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    //搜索房间粉丝
    fun searchFans(sid: Long, roomId: String, callback: ResponseCallback<RoomUserBean>) {
        val responseCallback = object : BaseResponseCallback<RoomUserBean>() {
            override fun onSuccess(data: ResponseDTO<RoomUserBean>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                put("sid", sid)
                // Body matches roomSearchMember: sid as a number plus roomID. Only the endpoint,
                // roomSearchFans, differs.
                put("roomID", roomId)
            }
            it.roomSearchFans(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 签到
    fun roomSignIn(roomId: String?, callback: ResponseCallback<Boolean>) {
        val responseCallback = object : BaseResponseCallback<Boolean>() {
            override fun onSuccess(data: ResponseDTO<Boolean>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Failure yields false here too, as in roomDanMuChatSend, so the Boolean result is
                // never null on this path.
                callback.onResult(ResponseDTO(false, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // The explicit null check leaves roomID out when roomId is null, giving {}. For
                // other nullable ids in this object the same omission happens through org.json
                // dropping null values.
                roomId?.let {
                    put("roomID", roomId)
                }
            }
            it.roomSignIn(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 获取签到列表
    fun roomSignList(roomId: String?, callback: ResponseCallback<RoomSignList>) {
        val responseCallback = object : BaseResponseCallback<RoomSignList>() {
            override fun onSuccess(data: ResponseDTO<RoomSignList>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // Same null handling as roomSignIn: a null roomId sends an empty object {}.
                roomId?.let {
                    put("roomID", roomId)
                }
            }
            it.roomSignList(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

    // 每日任务列表
    fun getDailyTask(callback: ResponseCallback<DailyTaskResponse>) {
        val responseCallback = object : BaseResponseCallback<DailyTaskResponse>() {
            override fun onSuccess(data: ResponseDTO<DailyTaskResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            // No body is built for this request.
            it.getDailyTask()
        })
    }

    // 每日任务领取奖励
    fun dailyTaskGetReward(taskID: Int, callback: ResponseCallback<DailyTaskItemModel>) {
        val responseCallback = object : BaseResponseCallback<DailyTaskItemModel>() {
            override fun onSuccess(data: ResponseDTO<DailyTaskItemModel>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // taskID goes out as a JSON number, e.g. 7 gives {"taskID":7}. The reward result
                // comes back typed as a DailyTaskItemModel.
                put("taskID", taskID)
            }
            it.dailyTaskGetReward(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }


    // ============ 房间设置 ===============
    fun allocRoomId(callback: ResponseCallback<String>) {
        // The result type is String, so the allocated id arrives as ResponseDTO<String>, with null
        // data on failure.
        val responseCallback = object : BaseResponseCallback<String>() {
            override fun onSuccess(data: ResponseDTO<String>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            // No parameters are sent. The lambda only picks the endpoint, as in getDailyTask.
            it.allocRoomId()
        })
    }

    // ============ 房间设置 ===============


    fun roomSettings(vjUid: String? = "", roomId: String? = "", callback: ResponseCallback<LantaRenSettingResponse>) {
        // vjUid and roomId default to empty strings, which count as blank in the check below, so a
        // call that passes neither sends no identity at all.
        val responseCallback = object : BaseResponseCallback<LantaRenSettingResponse>() {
            override fun onSuccess(data: ResponseDTO<LantaRenSettingResponse>) {
                callback.onResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback.onResult(ResponseDTO(null, code, msg))
            }
        }

        SecureApiClient.request(responseCallback, {
            val jsonObject = JSONObject().apply {
                // identity is added only when both values are non-blank. If either is null, empty
                // or whitespace, the body is just {}. Example: ("u1", "") sends {}, while ("u1",
                // "r9") sends {"identity":{"vj_uid":"u1","room_id":"r9"}}.
                if (!vjUid.isNullOrBlank() && !roomId.isNullOrBlank()) {
                    // putOpt skips the entry only for a null name or value. The nested object here
                    // is never null, so once the check above passes, identity is always written.
                    putOpt("identity", JSONObject().apply {
                        put("vj_uid", vjUid)
                        put("room_id", roomId)
                    })
                }
            }
            it.roomSettings(JsonRequestBody.createJsonBody(jsonObject.toString()))
        })
    }

}
