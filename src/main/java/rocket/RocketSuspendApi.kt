/*
 * Wraps the detail, rank and reward requests as suspend functions. Each one suspends in
 * suspendCancellableCoroutine, starts the RocketRequests call with a small continuation adapter,
 * and returns whatever ResponseDTO that adapter receives. RocketRequests folds API errors into a
 * ResponseDTO, so those errors come back as a returned value and not as a thrown exception.
 */
package rocket

import app.common.resumeSafely
import com.galvavik.android.room.rocket.models.RocketDetailResponse
import com.galvavik.android.room.rocket.models.BrideDorResponse
import com.galvavik.android.room.rocket.models.RocketReceiveRewardResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.config2.ResponseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class RocketSuspendApi {

    /**
     * The request is started inside the suspend block, so the coroutine stays suspended until the
     * adapter's onResponse runs.
     */
    suspend fun getRocketDetail(
        roomId: String?,
        ownerUid: Long?
    ): ResponseDTO<RocketDetailResponse> = suspendCancellableCoroutine { cont ->
        RocketRequests.fetchDetail(roomId, ownerUid, DetailContinuation(cont))
    }

    /**
     * This suspends on fetchRank and returns its BrideDorResponse wrapper.
     */
    suspend fun getBrideDor(
        roomId: String?,
        ownerUid: Long?
    ): ResponseDTO<BrideDorResponse> = suspendCancellableCoroutine { cont ->
        RocketRequests.fetchRank(roomId, ownerUid, RankContinuation(cont))
    }

    /**
     * rocketId and level are passed through unchanged to fetchReward.
     */
    suspend fun getRocketReward(
        roomId: String?,
        ownerUid: Long?,
        rocketId: Int?,
        level: Int?
    ): ResponseDTO<RocketReceiveRewardResponse> = suspendCancellableCoroutine { cont ->
        RocketRequests.fetchReward(roomId, ownerUid, rocketId, level, RewardContinuation(cont))
    }


    /**
     * Passes the single response, together with the continuation, to resumeSafely.
     * RankContinuation and RewardContinuation do the same for their own response types.
     */
    private class DetailContinuation(
        private val cont: CancellableContinuation<ResponseDTO<RocketDetailResponse>>
    ) : ResponseCallback<RocketDetailResponse> {
        override fun onResponse(it: ResponseDTO<RocketDetailResponse>) {
            resumeSafely(cont, it)
        }
    }

    private class RankContinuation(
        private val cont: CancellableContinuation<ResponseDTO<BrideDorResponse>>
    ) : ResponseCallback<BrideDorResponse> {
        override fun onResponse(it: ResponseDTO<BrideDorResponse>) {
            resumeSafely(cont, it)
        }
    }

    private class RewardContinuation(
        private val cont: CancellableContinuation<ResponseDTO<RocketReceiveRewardResponse>>
    ) : ResponseCallback<RocketReceiveRewardResponse> {
        override fun onResponse(it: ResponseDTO<RocketReceiveRewardResponse>) {
            resumeSafely(cont, it)
        }
    }
}
