/*
 * Loads a group's members, minus the current user, into a state flow, and delivers member search
 * results as one-shot events instead. refresh runs the fetch on the IO path and writes the result
 * into state. searchUsers runs on the main path and emits a SearchResultEvent, leaving the loaded
 * list untouched. groupId must be set before either call, because both requests read it.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import chat.group.api.GroupChatSuspendApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import libx.arch.mvi.RepoName
import libx.arch.mvi.emitEvent

class GroupSelectMentionUserVM(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val tag = "GroupSelectMentionUserVM"

    /**
     * 群组id
     */
    var groupId = 0L

    private val mutableState by lazy { createState() }

    val state: StateFlow<GroupSelectMentionUserPageState> by lazy {
        mutableState.asStateFlow()
    }

    private val events by lazy { createEvents() }

    val eventFlow: SharedFlow<GroupMemberEvent> by lazy {
        events.asSharedFlow()
    }

    private fun createState() = MutableStateFlow(GroupSelectMentionUserPageState())
    private fun createEvents() = MutableSharedFlow<GroupMemberEvent>()

    private val repository = GroupChatSuspendApi()

    /**
     * Always requests with the fixed arguments 0, 1 and 20, and overwrites the list in state, so
     * repeated refreshes replace the list rather than append to it.
     */
    private fun loadData(showLoading: Boolean) {
        launchIOWithLoading(showLoading) {
            val dto = repository.fetchMemberList(groupId, 0, 1, 20)
            if (dto.isSuccessWithNoData) {
                // The current user cannot mention themselves
                val list = dto.data?.filter { !GalvavikConfigSp.isCurrentUser(it.uid) } ?: emptyList()
                // The update is skipped once isActive() is false. Locking on the view model makes
                // the read, copy and write of the state one step, so two overlapping loads cannot
                // drop each other's result.
                if (isActive()) {
                    synchronized(this@GroupSelectMentionUserVM) {
                        mutableState.value = mutableState.value.copy(list, false)
                    }
                }
            } else {
                // On failure the state is left as it was. The UI gets both a toast and a
                // ShowErrorEvent.
                ToastUtil.showToast(dto.errorMsg)
                emitEvent(events, GroupMemberEvent.ShowErrorEvent)
            }
        }
    }

    fun refresh(showLoading: Boolean) {
        loadData(showLoading)
    }

    /**
     * A failed search shows only a toast and emits no event. Null data becomes an empty result
     * list, so the UI still receives a SearchResultEvent.
     */
    fun searchUsers(content: String) {
        launchMainWithLoading {
            val dto = repository.searchMembers(content, 0, groupId)
            if (!dto.isSuccessWithNoData) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            val list = dto.data?.filter { !GalvavikConfigSp.isCurrentUser(it.uid) } ?: emptyList()
            emitEvent(events, GroupMemberEvent.SearchResultEvent(list))
        }
    }

    override fun getRepoName(): RepoName = ChatBizRepoName.GroupSelectMentionUser
}
