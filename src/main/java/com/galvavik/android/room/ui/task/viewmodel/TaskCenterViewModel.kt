/*
 * Loads task center data through TaskSuspendApi and publishes the results on shared flows for the
 * screen to collect. Each public method starts a coroutine with launchMainWithLoading and awaits
 * one request. On failure it toasts errorMsg and stops; on success it emits to the matching flow.
 * A null reply emits nothing and shows no toast. The two reward methods emit the task they were
 * given rather than the server's reply, so collectors learn which item was claimed.
 */
package com.galvavik.android.room.ui.task.viewmodel

import app.task.api.TaskSuspendApi

import androidx.lifecycle.SavedStateHandle

import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.DailyTaskResponse
import com.galvavik.android.room.bean.RoomSignList
import com.galvavik.android.room.bean.WelcomeNewbieTaskResponse
import com.galvavik.android.sys.net.ResponseDTO

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TaskCenterViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * One API instance per ViewModel, shared by every loader below.
     */
    private val repository = TaskSuspendApi()

    /**
     * A default MutableSharedFlow has no replay and no buffer, so a value emitted while nothing
     * collects is dropped. The screen must be collecting before it calls a loader.
     */
    private val dailyTaskSource by lazy { MutableSharedFlow<ResponseDTO<DailyTaskResponse>>() }
    /**
     * The read-only view handed to the UI. Like its source, it is created lazily on first access.
     */
    val dailyTaskState: SharedFlow<ResponseDTO<DailyTaskResponse>> by lazy { dailyTaskSource.asSharedFlow() }

    private val newbieTaskSource by lazy { MutableSharedFlow<ResponseDTO<WelcomeNewbieTaskResponse>>() }
    val newbieTaskState: SharedFlow<ResponseDTO<WelcomeNewbieTaskResponse>> by lazy { newbieTaskSource.asSharedFlow() }

    private val rewardSource by lazy { MutableSharedFlow<ResponseDTO<DailyTaskItemModel>>() }
    val rewardState: SharedFlow<ResponseDTO<DailyTaskItemModel>> by lazy { rewardSource.asSharedFlow() }

    private val anchorRewardSource by lazy { MutableSharedFlow<ResponseDTO<DailyTaskItemModel>>() }
    val anchorRewardState: SharedFlow<ResponseDTO<DailyTaskItemModel>> by lazy { anchorRewardSource.asSharedFlow() }

    private val signSource by lazy { MutableSharedFlow<ResponseDTO<RoomSignList>>() }
    val signState: SharedFlow<ResponseDTO<RoomSignList>> by lazy { signSource.asSharedFlow() }

    fun getCoinsTask() {
        // This is the only loader that passes false to launchMainWithLoading; all the others pass
        // true.
        launchMainWithLoading(false) {
            repository.awaitDailyTask().apply {
                // A failure returns from the whole coroutine, so collectors only ever receive
                // successful responses.
                if (this != null && isFailure) {
                    ToastUtil.showToast(errorMsg)
                    return@launchMainWithLoading
                }

                if (this != null) {
                    dailyTaskSource.emit(this)
                }
            }

        }
    }

    fun getSignList() {
        launchMainWithLoading(true) {
            repository.awaitRoomSignList().apply {
                if (this != null && isFailure) {
                    ToastUtil.showToast(errorMsg)
                    return@launchMainWithLoading
                }

                if (this != null) {
                    signSource.emit(this)
                }
            }

        }
    }

    fun getWelcomeNewbieTask(incomeType: Int, barType: Int) {
        launchMainWithLoading(true) {
            // incomeType and barType are forwarded unchanged to the request.
            repository.awaitWelcomeNewbieTask(incomeType,barType).apply {
                if (this != null && isFailure) {
                    ToastUtil.showToast(errorMsg)
                    return@launchMainWithLoading
                }

                if (this != null) {
                    newbieTaskSource.emit(this)
                }

            }

        }
    }

    fun taskGetReward(task: DailyTaskItemModel) {
        launchMainWithLoading(true) {
            repository.awaitDailyTaskReward(task.id).apply {
                if (this != null && isFailure) {
                    ToastUtil.showToast(errorMsg)
                    return@launchMainWithLoading
                }

                if (this != null) {
                    // The claimed task is wrapped in a new ResponseDTO. The server reply is only
                    // checked for failure and is not passed on.
                    rewardSource.emit(ResponseDTO(task))
                }
            }

        }
    }

    fun anchorTaskGetReward(task: DailyTaskItemModel) {
        launchMainWithLoading(true) {
            repository.awaitAnchorTaskReward(task.id).apply {
                if (this != null && isFailure) {
                    ToastUtil.showToast(errorMsg)
                    return@launchMainWithLoading
                }

                if (this != null) {
                    // This works like taskGetReward but uses the anchor reward request and emits
                    // on anchorRewardState.
                    anchorRewardSource.emit(ResponseDTO(task))
                }

            }

        }
    }

}
