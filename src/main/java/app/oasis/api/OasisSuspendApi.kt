/*
 * Turns each callback-style request of OasisRequests into a suspend function: the request starts
 * inside suspendCancellableCoroutine, and the callback's ResponseDTO resumes the waiting coroutine
 * through resumeSafely. The class holds no state, so its methods can be called in any order and
 * concurrently. No cancellation handler is registered, so cancelling the caller ends only the
 * wait, not the underlying request.
 */
package app.oasis.api

import app.common.resumeSafely
import com.galvavik.android.main.me.oasis.model.OasisCandidateCaptainResponse
import com.galvavik.android.main.me.oasis.model.OasisLeaderPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMyRoleResponse
import com.galvavik.android.main.me.oasis.model.OasisRecommendUserListResponse
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.model.OasisTaskResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspending wrappers around the callback-based calls of OasisRequests.
class OasisSuspendApi {

    /**
     * This issues the claimPrize2 request, and the coroutine stays suspended until that request's
     * callback fires.
     */
    suspend fun fetchReward(): ResponseDTO<OasisRewardResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.claimPrize2 { cont.resumeSafely(it) }
        }

    /**
     * teamId may be null and goes to dealInvite2 unchanged, together with the numeric result code.
     */
    suspend fun reportTeamResult(teamId: Long?, result: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.dealInvite2(teamId, result) { cont.resumeSafely(it) }
        }

    suspend fun fetchMyRole(): ResponseDTO<OasisMyRoleResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.fetchMyRole { cont.resumeSafely(it) }
        }

    suspend fun fetchLeaderPage(): ResponseDTO<OasisLeaderPageResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.fetchCaptainData { cont.resumeSafely(it) }
        }

    suspend fun fetchMemberPage(): ResponseDTO<OasisMemberPageResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.fetchTeamMateData { cont.resumeSafely(it) }
        }

    /**
     * Both paging values go to fetchRecommendList unchanged, and nothing here checks their range.
     */
    suspend fun fetchRecommendUsers(
        pageSize: Int,
        nextIndex: Int
    ): ResponseDTO<OasisRecommendUserListResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.fetchRecommendList(pageSize, nextIndex) { cont.resumeSafely(it) }
        }

    /**
     * A null teamId is forwarded to fetchTeamTask rather than rejected here.
     */
    suspend fun fetchTask(teamId: Long?): ResponseDTO<OasisTaskResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.fetchTeamTask(teamId) { cont.resumeSafely(it) }
        }

    suspend fun sendInvite(toUid: Long, source: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.sendBuildInvite(toUid, source) { cont.resumeSafely(it) }
        }

    /**
     * As in fetchTask, a null teamId is passed through to unbindTeam as is.
     */
    suspend fun leaveTeam(teamId: Long?): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.unbindTeam(teamId) { cont.resumeSafely(it) }
        }

    /**
     * Returns the response of the verifyQualifications request, typed as candidate-captain data.
     */
    suspend fun fetchCandidateCaptain(): ResponseDTO<OasisCandidateCaptainResponse> =
        suspendCancellableCoroutine { cont ->
            OasisRequests.verifyQualifications { cont.resumeSafely(it) }
        }
}
