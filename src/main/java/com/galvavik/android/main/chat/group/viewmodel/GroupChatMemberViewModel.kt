/*
 * Keeps a group chat's paged member list, a separate search result list, and member role changes
 * that touch both. refreshMembers and loadNextPage set the shared page counter and then call
 * loadMembers. loadMembers fetches that page, merges it into uiState and reports progress on
 * eventFlow. setGroupId must be called before loading or searching, or requests are sent with
 * group id 0. changeFamilyMemberPower sends one member's action through the family API and
 * rewrites that member in both uiState and memberListState.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chat.group.api.GroupChatSuspendApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.sys.net.ResponseDTO
import family.FamilyApi2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import libx.arch.mvi.RepoName
import libx.arch.mvi.emitEvent

class GroupChatMemberViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * 群组id
     */
    private var groupId: Long = 0L

    /**
     * Family API client, used here only by changeFamilyMemberPower.
     */
    private val familyMemberRepository = FamilyApi2()

    private val memberRepository = GroupChatSuspendApi()

    /**
     * Search results, kept apart from the paged list held in uiState.dataList.
     */
    private val memberListState by lazy { MutableStateFlow<List<GroupMemberInfo>>(emptyList()) }

    val memberListFlow: StateFlow<List<GroupMemberInfo>> by lazy { memberListState.asStateFlow() }

    private val uiState by lazy { MutableStateFlow(GroupChatMemberPageState()) }

    val uiStateFlow: StateFlow<GroupChatMemberPageState> by lazy { uiState.asStateFlow() }

    /**
     * A default MutableSharedFlow has no replay, so events sent while nothing collects are lost.
     */
    private val eventChannel by lazy { MutableSharedFlow<GroupChatLoadResultEvent>() }

    val eventFlow: SharedFlow<GroupChatLoadResultEvent> by lazy { eventChannel.asSharedFlow() }

    private val pageSize = 20
    /**
     * 1-based page index shared by refresh and load-more, moved before each request and corrected
     * on failure.
     */
    private var page = 1

    /**
     * Its value filters both the paged fetch and the search.
     */
    var memberType: GroupMemberType = GroupMemberType.Member

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun getGroupId(): Long {
        return groupId
    }

    /**
     * Both the success and failure paths end with FinishRefreshResultEvent; only the success path
     * touches uiState.
     */
    private fun loadMembers(
        isRefresh: Boolean,
        showLoading: Boolean,
    ) {
        launchMainWithLoading(showLoading) {
            val dto = memberRepository.fetchMemberList(
                getGroupId(), memberType.value, page, pageSize,
            )

            if (!dto.isSuccessWithNoData) {
                ToastUtil.showToast(dto.errorMsg)

                // A failed refresh puts the page back to 1 and asks the page to show its error
                // state.
                if (isRefresh) {
                    page = 1
                    emitEvent(
                        eventChannel,
                        GroupChatLoadResultEvent.ShowErrorResultEvent,
                    )
                } else {
                    // Undoes the increment from loadNextPage, so the next load-more asks for the
                    // same page again.
                    page--
                    emitEvent(
                        eventChannel,
                        GroupChatLoadResultEvent.FinishLoadMoreResultEvent(
                            hadMore = false,
                        ),
                    )
                }
            } else {
                // On refresh the old list is dropped; on load-more the new page is appended to it.
                val currList = uiState.value.dataList
                val currListMutable = currList.toMutableList()
                if (isRefresh) {
                    currListMutable.clear()
                }

                val newList = dto.data ?: emptyList()
                // A full page means more may follow: 20 items give true, 13 give false; a total
                // that is an exact multiple of 20 costs one extra empty request.
                val hadMore = newList.count() >= pageSize

                // distinctBy keeps the first item per uid, so an entry already loaded wins over a
                // repeated one from a shifted page.
                val finalList = (currListMutable + newList).distinctBy { it.uid }
                if (hadMore) {
                    emitEvent(
                        eventChannel,
                        GroupChatLoadResultEvent.FinishLoadMoreResultEvent(
                            hadMore = true,
                        ),
                    )
                } else {
                    emitEvent(
                        eventChannel,
                        GroupChatLoadResultEvent.FinishNoMoreResultEvent,
                    )
                }

                if (isActive()) {
                    // The new list is built from a value read earlier, so an update made between
                    // that read and this write is overwritten.
                    synchronized(this@GroupChatMemberViewModel) {
                        uiState.value = uiState.value.copy(
                            dataList = finalList,
                            isLoading = false,
                            hadMore = hadMore,
                        )
                    }
                }
            }

            emitEvent(
                eventChannel,
                GroupChatLoadResultEvent.FinishRefreshResultEvent,
            )
        }
    }

    fun loadNextPage() {
        page++

        loadMembers(isRefresh = false, showLoading = false)
    }

    fun refreshMembers(showLoading: Boolean) {
        page = 1

        loadMembers(isRefresh = true, showLoading = showLoading)
    }

    /**
     * Result by case: null info returns the list unchanged; info with uid 0 removes memberUid;
     * otherwise only the matching entry gets the new memberType and familyMemberOpts, e.g. member
     * 42 changes role while all others stay as they were.
     */
    private fun applyMemberUpdateTo(
        memberUid: Long,
        dataList: List<GroupMemberInfo>,
        updateMemberInfo: GroupMemberInfo?
    ): List<GroupMemberInfo> {
        return if (updateMemberInfo != null && updateMemberInfo.uid == 0L) {
            // 返回的 uid 为 0 时，从列表中移除该成员
            dataList.filter {
                it.uid != memberUid
            }
        } else {
            if (updateMemberInfo == null) {
                dataList
            } else {
                dataList.map {
                    if (it.uid == memberUid) {
                        it.copy(
                            memberType = updateMemberInfo.memberType,
                            familyMemberOpts = updateMemberInfo.familyMemberOpts,
                        )
                    } else it
                }
            }
        }
    }

    fun changeFamilyMemberPower(
        memberUid: Long,
        action: Int,
    ) {
        launchMainWithLoading(true) {
            val dto = familyMemberRepository.updateMemberStatus(memberUid, action)

            // On failure neither list is changed.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }

            ToastUtil.showToast(
                ResourceUtils.getString(ResourceIds3.operationSuccess),
            )

            val updateMemberInfo = dto.data

            val currList = uiState.value.dataList
            val currListMutable = currList.toMutableList()

            val newMembers = applyMemberUpdateTo(memberUid, currListMutable, updateMemberInfo)
            if (isActive()) {
                synchronized(this@GroupChatMemberViewModel) {
                    uiState.value = uiState.value.copy(
                        dataList = newMembers,
                        isLoading = false,
                        hadMore = false,
                    )
                }
            }

            // The same update goes to the search results, so a member changed from the search view
            // shows the new role there too.
            val currSearchList = memberListState.value
            val currSearchListMutable = currSearchList.toMutableList()

            val newSearchMembers = applyMemberUpdateTo(memberUid, currSearchListMutable, updateMemberInfo)
            memberListState.emit(newSearchMembers)
        }
    }

    fun resetSearch() {
        // Clears only the search results; the paged list in uiState stays.
        viewModelScope.launch {
            memberListState.emit(emptyList())
        }
    }

    fun searchUserList(content: String) {
        launchMainWithLoading {
            val dto = memberRepository.searchMembers(
                content,
                memberType.value,
                getGroupId(),
            )

            // A failed search leaves the previous results in place.
            if (!dto.isSuccessWithNoData) {
                ToastUtil.showToast(
                    dto.errorMsg,
                )
                return@launchMainWithLoading
            }

            val newData = dto.data ?: emptyList()
            memberListState.emit(newData)
        }
    }

    override fun getRepoName(): RepoName {
        return ChatBizRepoName.GroupChatMember
    }

}
