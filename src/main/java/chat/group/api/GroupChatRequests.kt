/*
 * Wraps group chat endpoints of LiveSocialApiService in callback-style calls that all go through
 * SecureApiClient.request. Each public function pairs a small JsonApiCallback subclass with a
 * lambda that picks the API method, and the two write calls build a JSON body first. Every
 * callback subclass turns either outcome into one ResponseDTO handed to an optional Kotlin
 * function, so callers read the code and data in one place. GroupChatSuspendApi builds its
 * coroutine wrappers on top of these functions.
 */
package chat.group.api

import app.request.JsonRequestBody
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.chat.group.model.FamilyGroupDetailInfo
import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.ReportReadAtMeMsgInfo
import com.galvavik.android.sys.net.ResponseDTO
import org.json.JSONArray
import org.json.JSONObject

/**
 * Convenience callback-based helpers for group chat endpoints (non-suspending).
 */
object GroupChatRequests {

    
    /**
     * Forwards the delete result. On an API error it builds a ResponseDTO with null data plus the
     * error code and message, so the caller's lambda gets the same type whether the call succeeded
     * or failed. If callBack is null, both outcomes are dropped.
     */
    class DeleteAtMsgCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }
    
    /**
     * Same error-to-DTO pattern as DeleteAtMsgCallback, typed for the list of at-me messages. On
     * error the list is null rather than empty.
     */
    class AtMsgListCallback(
        private val callBack: ((ResponseDTO<List<GroupAtMsgInfo>>) -> Unit)?
    ) : JsonApiCallback<List<GroupAtMsgInfo>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<List<GroupAtMsgInfo>>) {
            callBack?.invoke(data)
        }
    }
    
    class FamilyDetailCallback(
        private val callBack: ((ResponseDTO<FamilyGroupDetailInfo>) -> Unit)?
    ) : JsonApiCallback<FamilyGroupDetailInfo>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<FamilyGroupDetailInfo>) {
            callBack?.invoke(data)
        }
    }
    
    /**
     * MemberListCallback and MemberSearchCallback have the same body and differ only in which
     * request uses them.
     */
    class MemberListCallback(
        private val callBack: ((ResponseDTO<List<GroupMemberInfo>>) -> Unit)?
    ) : JsonApiCallback<List<GroupMemberInfo>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<List<GroupMemberInfo>>) {
            callBack?.invoke(data)
        }
    }
    
    class MemberSearchCallback(
        private val callBack: ((ResponseDTO<List<GroupMemberInfo>>) -> Unit)?
    ) : JsonApiCallback<List<GroupMemberInfo>>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<List<GroupMemberInfo>>) {
            callBack?.invoke(data)
        }
    }
    
    class ReadAtMsgCallback(
        private val callBack: ((ResponseDTO<Any>) -> Unit)?
    ) : JsonApiCallback<Any>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
        }

        override fun handleData(data: ResponseDTO<Any>) {
            callBack?.invoke(data)
        }
    }
    
    
    /**
     * Sends a JSON body of the form {"groupId": [ids]}, where the key is singular but carries an
     * array. For groupIdList ["g1", "g2"] the body is {"groupId":["g1","g2"]}. An empty list still
     * sends the request, with an empty array.
     */
    fun deleteAtMsg(
        groupIdList: List<String>,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        SecureApiClient.request(
            DeleteAtMsgCallback(callBack),
            { api: LiveSocialApiService ->
                val reqJson = JSONObject().apply {
                    val groupArr = JSONArray().apply {
                        groupIdList.forEach { put(it) }
                    }
                    put("groupId", groupArr)
                }
                // The JSON object is turned into a string and wrapped by JsonRequestBody before it
                // is handed to the API method.
                api.deleteGroupChatAtMsg(
                    JsonRequestBody.createJsonBody(reqJson.toString())
                )
            }
        )
    }

    fun getAtMeMsgList(
        groupId: Long,
        callBack: ((ResponseDTO<List<GroupAtMsgInfo>>) -> Unit)?
    ) {
        SecureApiClient.request(
            AtMsgListCallback(callBack),
            { api: LiveSocialApiService ->
                api.getGroupChatAtMeMsgList(groupId)
            }
        )
    }

    /**
     * needTouristList is passed straight to the API method; this function does not inspect it.
     */
    fun getFamilyDetail(
        familyId: Long,
        needTouristList: Boolean,
        callBack: ((ResponseDTO<FamilyGroupDetailInfo>) -> Unit)?
    ) {
        SecureApiClient.request(
            FamilyDetailCallback(callBack),
            { api: LiveSocialApiService ->
                api.getGroupChatFamilyDetail(familyId, needTouristList)
            }
        )
    }

    /**
     * page and size go to the endpoint as given, with no bounds checks here, so the caller owns
     * the paging values.
     */
    fun getMemberList(
        familyId: Long,
        memberType: Int,
        page: Int,
        size: Int,
        callBack: ((ResponseDTO<List<GroupMemberInfo>>) -> Unit)?
    ) {
        SecureApiClient.request(
            MemberListCallback(callBack),
            { api: LiveSocialApiService ->
                api.getGroupChatMemberList(familyId, memberType, page, size)
            }
        )
    }

    fun searchMembers(
        key: String,
        memberType: Int,
        familyId: Long,
        callBack: ((ResponseDTO<List<GroupMemberInfo>>) -> Unit)?
    ) {
        SecureApiClient.request(
            MemberSearchCallback(callBack),
            { api: LiveSocialApiService ->
                api.groupChatMemberSearch(key, memberType, familyId)
            }
        )
    }

    /**
     * Reports which at-me messages were read. Each ReportReadAtMeMsgInfo becomes one object with
     * seqId, fromUid and isMentionAll, collected under atMsgList next to groupId. Two records
     * yield {"groupId":...,"atMsgList":[{...},{...}]}, and an empty recordList still sends the
     * call with an empty array.
     */
    fun readAtMsg(
        groupId: String,
        recordList: List<ReportReadAtMeMsgInfo>,
        callBack: ((ResponseDTO<Any>) -> Unit)?
    ) {
        SecureApiClient.request(
            ReadAtMsgCallback(callBack),
            { api: LiveSocialApiService ->
                val reqJson = JSONObject().apply {
                    val arr = JSONArray()
                    recordList.forEach { record ->
                        arr.put(JSONObject().apply {
                            put("seqId", record.seqId)
                            put("fromUid", record.fromUid)
                            put("isMentionAll", record.isMentionAll)
                        })
                    }
                    // groupId is sent as a string here, while getAtMeMsgList takes the group id as
                    // a Long.
                    put("groupId", groupId)
                    put("atMsgList", arr)
                }
                api.readGroupChatAtMsg(
                    JsonRequestBody.createJsonBody(reqJson.toString())
                )
            }
        )
    }
}
