/*
 * Turns each UnionInviteApi callback method into a suspend function. suspendCancellableCoroutine
 * suspends the caller, and the request is started. The response passed to the callback then goes
 * to resumeSafely together with the continuation. An error reported through onApiError comes back
 * as a ResponseDTO value, not as an exception.
 */
package app.invite

import app.common.resumeSafely
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.main.me.invite.model.UnionInviteCodeResponse
import com.galvavik.android.main.me.invite.model.UnionInviteIntroResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine

class UnionInviteCoroutineApi {

    /**
     * Only the callback's call to resumeSafely touches cont here, so the caller stays suspended
     * until UnionInviteApi reports back.
     */
    suspend fun bindInviteCode2(inviteCode: String): ResponseDTO<UnionCheckResponse> =
        suspendCancellableCoroutine { cont ->
            UnionInviteApi.bindInviteCode2(inviteCode) { response ->
                resumeSafely(cont, response)
            }
        }

    suspend fun getInviteInfo(
        inviteCode: String,
        queryType: Int
    ): ResponseDTO<UnionInviteCodeResponse> =
        suspendCancellableCoroutine { cont ->
            UnionInviteApi.getInviteInfo(inviteCode, queryType) { response ->
                resumeSafely(cont, response)
            }
        }

    /**
     * Takes no arguments because the underlying page request sends no body.
     */
    suspend fun getUnionInvitePage(): ResponseDTO<UnionInviteIntroResponse> =
        suspendCancellableCoroutine { cont ->
            UnionInviteApi.getUnionInvitePage { response ->
                resumeSafely(cont, response)
            }
        }

    suspend fun checkUnionJoin(inviteCode: String): ResponseDTO<UnionCheckResponse> =
        suspendCancellableCoroutine { cont ->
            UnionInviteApi.checkUnionJoin(inviteCode) { response ->
                resumeSafely(cont, response)
            }
        }
}
