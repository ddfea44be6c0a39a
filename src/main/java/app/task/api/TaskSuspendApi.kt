/*
 * Exposes the DailyTaskRepository requests as suspend functions. Each await method suspends the
 * caller with suspendCancellableCoroutine, starts the matching repository request and passes in a
 * private adapter as its callback. When the repository calls onResponse, the adapter resumes the
 * caller through resumeSafely with that same ResponseDTO. As a result, an await returns the DTO
 * instead of throwing, and API errors come back as DTOs built by the repository's error adapters.
 */
package app.task.api

import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.DailyTaskResponse
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.bean.WelcomeNewbieTaskResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine
import app.config2.ResponseCallback

class TaskSuspendApi {
    suspend fun awaitDailyTask(): ResponseDTO<DailyTaskResponse> {
        // The request starts inside the suspend block, so its callback may run before or after the
        // coroutine actually suspends; suspendCancellableCoroutine accepts a resume in either
        // order.
        return suspendCancellableCoroutine { cont ->
            DailyTaskRepository.requestDailyTask(DailyTaskContinuation(cont))
        }
    }

    suspend fun awaitDailyTaskReward(taskID: Int): ResponseDTO<DailyTaskItemModel> {
        return suspendCancellableCoroutine { cont ->
            DailyTaskRepository.requestDailyTaskReward(
                taskID = taskID,
                callback = DailyTaskRewardContinuation(cont)
            )
        }
    }

    suspend fun awaitAnchorTaskReward(taskID: Int): ResponseDTO<DailyTaskItemModel> {
        return suspendCancellableCoroutine { cont ->
            DailyTaskRepository.requestAnchorTaskReward(
                taskID = taskID,
                callback = AnchorTaskRewardContinuation(cont)
            )
        }
    }

    suspend fun awaitRoomSignList(): ResponseDTO<RoomSignList> {
        return suspendCancellableCoroutine { cont ->
            DailyTaskRepository.requestRoomSignList(RoomSignListContinuation(cont))
        }
    }

    /**
     * The arguments are passed by name, which keeps incomeType and barType from being swapped even
     * though both are Int.
     */
    suspend fun awaitWelcomeNewbieTask(
        incomeType: Int,
        barType: Int
    ): ResponseDTO<WelcomeNewbieTaskResponse> {
        return suspendCancellableCoroutine { cont ->
            DailyTaskRepository.requestWelcomeNewbieTask(
                incomeType = incomeType,
                barType = barType,
                callback = WelcomeNewbieTaskContinuation(cont)
            )
        }
    }

    /**
     * These adapters differ only in the response type they resume with, so each new await method
     * needs a matching adapter.
     */
    private class DailyTaskContinuation(
        private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseDTO<DailyTaskResponse>>
    ) : ResponseCallback<DailyTaskResponse> {
        override fun onResponse(response: ResponseDTO<DailyTaskResponse>) {
            continuation.resumeSafely(response)
        }
    }

    private class DailyTaskRewardContinuation(
        private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseDTO<DailyTaskItemModel>>
    ) : ResponseCallback<DailyTaskItemModel> {
        override fun onResponse(response: ResponseDTO<DailyTaskItemModel>) {
            continuation.resumeSafely(response)
        }
    }

    private class RoomSignListContinuation(
        private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseDTO<RoomSignList>>
    ) : ResponseCallback<RoomSignList> {
        override fun onResponse(response: ResponseDTO<RoomSignList>) {
            continuation.resumeSafely(response)
        }
    }

    private class AnchorTaskRewardContinuation(
        private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseDTO<DailyTaskItemModel>>
    ) : ResponseCallback<DailyTaskItemModel> {
        override fun onResponse(response: ResponseDTO<DailyTaskItemModel>) {
            continuation.resumeSafely(response)
        }
    }

    private class WelcomeNewbieTaskContinuation(
        private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseDTO<WelcomeNewbieTaskResponse>>
    ) : ResponseCallback<WelcomeNewbieTaskResponse> {
        override fun onResponse(response: ResponseDTO<WelcomeNewbieTaskResponse>) {
            continuation.resumeSafely(response)
        }
    }
}
