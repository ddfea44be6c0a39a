/*
 * Loads the current week's newbie task list through TaskSuspendApi on an IO coroutine with loading
 * shown, and publishes the result. When the response passes isSuccessWithNoData, the list is
 * written into pageState and isFirstInit is cleared. Otherwise the error message is toasted and
 * ShowErrorEvent is emitted on events.
 */
package com.galvavik.android.room.ui.task.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.task.api.TaskSuspendApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.room.bean.WeekType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import libx.arch.mvi.RepoName
import libx.arch.mvi.emitEvent

internal class WelcomeNewbieTaskVM(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val repository = TaskSuspendApi()

    /**
     * The mutable flows stay private, while pageState and events expose read-only views of these
     * same instances.
     */
    private val mutablePageState by lazy {
        createMutablePageState()
    }

    private fun createMutablePageState() =
        MutableStateFlow(WelcomeNewbieTaskPageState())

    val pageState: StateFlow<WelcomeNewbieTaskPageState> by lazy {
        mutablePageState.asStateFlow()
    }
    private val mutableEvents by lazy {
        createMutableEvents()
    }

    private fun createMutableEvents() =
        MutableSharedFlow<WelcomeNewbieTaskEvent>()

    val events: SharedFlow<WelcomeNewbieTaskEvent> by lazy {
        mutableEvents.asSharedFlow()
    }

    override fun getRepoName(): RepoName {
        return ChatBizRepoName.WelcomeNewbieTask
    }

    private val tag = "WelcomeNewbieTaskVM"

    fun getData(barType : Int = 0) {
        launchIOWithLoading(showLoading = true) {
            // A null response ends the coroutine with no state change, toast or event.
            val dto = repository.awaitWelcomeNewbieTask(incomeType = WeekType.WEEK_THIS.value, barType = barType) ?: return@launchIOWithLoading
            if (dto.isSuccessWithNoData) {
                // Skips the state write if the coroutine was cancelled while the request was in
                // flight.
                if (isActive) {
                    // Locking on the view model makes the read-copy-write of the state value
                    // atomic against any other writer that locks on it too.
                    synchronized(this@WelcomeNewbieTaskVM) {
                        mutablePageState.value =
                            mutablePageState.value.copyWith(
                                dataList = dto.data?.newbieTaskList ?: emptyList(),
                                isFirstInit = false)
                    }
                }
            }else{
                ToastUtil.showToast(dto.errorMsg)
                emitEvent(mutableEvents, WelcomeNewbieTaskEvent.ShowErrorEvent)
            }
        }
    }

}
