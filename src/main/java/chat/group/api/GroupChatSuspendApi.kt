/*
 * Turns the group chat callback requests into suspend functions, each resuming a cancellable
 * continuation with the ResponseDTO the request produces. The config call goes to SecureApiClient
 * directly, through a fixed fetcher object and its own callback. Every other function reuses the
 * matching GroupChatRequests function and resumes from its lambda. API errors arrive as a
 * ResponseDTO with null data rather than as an exception, so callers check the returned code.
 */
package chat.group.api

import app.common.resumeSafely
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.chat.group.model.FamilyGroupDetailInfo
import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo
import com.galvavik.android.main.chat.group.model.GroupChatConfigResponse
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.ReportReadAtMeMsgInfo
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Suspending helpers for group chat endpoints via SecureApiClient.
 */
class GroupChatSuspendApi {

    /**
     * Stateless function object that picks the config endpoint, so the same instance serves every
     * request.
     */
    private object ConfigFetcher : (LiveSocialApiService) -> Call<ResponseBody> {
        override fun invoke(it: LiveSocialApiService) = it.groupChatConfig()
    }

    /**
     * Resumes the suspended caller with the outcome. An error becomes a ResponseDTO with null data
     * and the error code and message, while success passes the DTO through.
     */
    class ConfigContinuation(
        private val cont: CancellableContinuation<ResponseDTO<GroupChatConfigResponse>>
    ) : JsonApiCallback<GroupChatConfigResponse>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            cont.resumeSafely(
                ResponseDTO(null, errorCode, errorMsg)
            )
        }

        override fun handleData(data: ResponseDTO<GroupChatConfigResponse>) {
            cont.resumeSafely(data)
        }
    }

    /**
     * The callback is created inside the suspension block so that it holds this call's
     * continuation. The caller stays suspended until the request reports back.
     */
    suspend fun fetchGroupChatConfig(): ResponseDTO<GroupChatConfigResponse> =
        suspendCancellableCoroutine { cont: CancellableContinuation<ResponseDTO<GroupChatConfigResponse>> ->
            val callback = ConfigContinuation(cont)
            SecureApiClient.request(callback, ConfigFetcher)
        }

    /**
     * Each remaining function has this shape: the GroupChatRequests lambda resumes the
     * continuation with whatever response it receives, success or error.
     */
    suspend fun fetchAtMsgList(groupId: Long): ResponseDTO<List<GroupAtMsgInfo>> =
        suspendCancellableCoroutine { cont ->
            GroupChatRequests.getAtMeMsgList(groupId) { response ->
                cont.resumeSafely(response)
            }
        }

    suspend fun fetchFamilyDetail(
        familyId: Long,
        needTouristList: Boolean
    ): ResponseDTO<FamilyGroupDetailInfo> =
        suspendCancellableCoroutine { cont ->
            GroupChatRequests.getFamilyDetail(familyId, needTouristList) { response ->
                cont.resumeSafely(response)
            }
        }

    suspend fun fetchMemberList(
        familyId: Long,
        memberType: Int,
        page: Int,
        size: Int
    ): ResponseDTO<List<GroupMemberInfo>> =
        suspendCancellableCoroutine { cont ->
            GroupChatRequests.getMemberList(
                familyId,
                memberType,
                page,
                size
            ) { response ->
                cont.resumeSafely(response)
            }
        }

    suspend fun searchMembers(
        key: String,
        memberType: Int,
        familyId: Long
    ): ResponseDTO<List<GroupMemberInfo>> =
        suspendCancellableCoroutine { cont ->
            GroupChatRequests.searchMembers(key, memberType, familyId) { response ->
                cont.resumeSafely(response)
            }
        }

    suspend fun reportReadAtMsg(
        groupId: String,
        recordList: List<ReportReadAtMeMsgInfo>
    ): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            GroupChatRequests.readAtMsg(groupId, recordList) { response ->
                cont.resumeSafely(response)
            }
        }
}
