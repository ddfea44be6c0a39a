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

// Suspending wrappers around the callback-based calls of OasisService.
class OasisSuspendApi {

    /**
     * Suspends until the service callback fires, and stays suspended if it never does. No
     * cancellation handler is registered, so cancelling the caller leaves the request running. Its
     * late callback still goes to resumeSafely. The same holds for every method here.
     */
    suspend fun fetchReward(): ResponseDTO<OasisRewardResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.claimPrize2 { cont.resumeSafely(it) }
        }

    /**
     * A null teamId is passed to dealInvite2 unchanged, and result is forwarded without range
     * checks.
     */
    suspend fun reportTeamResult(teamId: Long?, result: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisService.dealInvite2(teamId, result) { cont.resumeSafely(it) }
        }

    suspend fun fetchMyRole(): ResponseDTO<OasisMyRoleResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.fetchMyRole { cont.resumeSafely(it) }
        }

    suspend fun fetchLeaderPage(): ResponseDTO<OasisLeaderPageResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.fetchCaptainData { cont.resumeSafely(it) }
        }

    suspend fun fetchMemberPage(): ResponseDTO<OasisMemberPageResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.fetchTeamMateData { cont.resumeSafely(it) }
        }

    /**
     * Both values are forwarded unchecked, so the caller must track nextIndex between pages.
     */
    suspend fun fetchRecommendUsers(
        pageSize: Int,
        nextIndex: Int
    ): ResponseDTO<OasisRecommendUserListResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.fetchRecommendList(pageSize, nextIndex) { cont.resumeSafely(it) }
        }

    /**
     * A null teamId is forwarded unchanged.
     */
    suspend fun fetchTask(teamId: Long?): ResponseDTO<OasisTaskResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.fetchTeamTask(teamId) { cont.resumeSafely(it) }
        }

    suspend fun sendInvite(toUid: Long, source: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisService.sendBuildInvite(toUid, source) { cont.resumeSafely(it) }
        }

    /**
     * A null teamId is forwarded unchanged.
     */
    suspend fun leaveTeam(teamId: Long?): ResponseDTO<Any> =
        suspendCancellableCoroutine { cont ->
            OasisService.unbindTeam(teamId) { cont.resumeSafely(it) }
        }

    suspend fun fetchCandidateCaptain(): ResponseDTO<OasisCandidateCaptainResponse> =
        suspendCancellableCoroutine { cont ->
            OasisService.verifyQualifications { cont.resumeSafely(it) }
        }
}
