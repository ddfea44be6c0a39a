/*
 * Keeps a paged list of family-group conversations, leaving out the user's own family
 * conversation, for the group chat assistant screen. getData fetches pages from
 * GimConversationManager and either replaces the list or appends to it, then publishes the result
 * through state. After each load it sends events on intents that tell the UI to finish refreshing
 * or loading more. conversationListener rebuilds the list from SDK change notifications after a
 * 500 ms debounce. Every write to mutableState is made inside a lock on this view model and is
 * skipped when isActive() is false.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.lanvalix.gim.sdk.im.conversation.ConversationListener
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.group.repository.IMConversationRepository
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import libx.arch.mvi.RepoName
import libx.arch.mvi.sendUIIntentSync

class GroupChatAssistantViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val logTag = "AssistantViewModel"

    private fun getData(isRefresh: Boolean, showLoading: Boolean) {
        launchIOWithLoading(showLoading) {
            // A load-more starts at the current list size: with 40 items shown, the next page is
            // requested from index 40.
            val curIndex = if (isRefresh) 0 else mutableState.value.dataList.size
            ChatLogger.log(logTag, "getData start  isRefresh = $isRefresh, curIndex = $curIndex")

            val conversationList = GimConversationManager.instance.loadConversationList(curIndex, pageSize, ConversationClassify.FamilyGroup.value)
            val dataList = mutableState.value.dataList.toMutableList()
            if (isRefresh) {
                dataList.clear()
            }
            val itemList = ChatUtils.getFamilyConversationList(conversationList)
            // hasNextPage is judged before the own-family filter, so a full page of 20 still
            // counts as full even if one entry is then dropped.
            val hasNextPage = itemList.size >= pageSize
            val familyId = ChatUtils.getMyFamilyId()
            val filterGroupList = itemList.filter {
                it.gimBean?.convId != null && it.gimBean?.convId != familyId.toString()
            }

            val allDataList = dataList + filterGroupList
            // distinctBy keeps the first occurrence, so an item already in the list wins over a
            // duplicate id in the new page.
            val allData = allDataList.distinctBy { it.gimBean?.convId ?: "" }
            ChatLogger.log(logTag, "getData start curIndex = $curIndex, familyId = $familyId, itemList.size = ${itemList.size}, visitorList.size = ${filterGroupList.size}, allData.size = ${allData.size}")

            if (isActive()) {
                synchronized(this@GroupChatAssistantViewModel) {
                    // isFirstPage is true only for a refresh.
                    mutableState.value = mutableState.value.copy(dataList = allData, isFirstPage = isRefresh)
                }
            }
            // FinishRefreshEvent is sent after every load, including a load-more and including
            // when the state write was skipped.
            sendUIIntentSync(mutableIntents, GroupChatEvent.FinishRefreshEvent)
            if (hasNextPage) {
                sendUIIntentSync(mutableIntents, GroupChatEvent.FinishLoadMoreEvent)
            } else {
                sendUIIntentSync(mutableIntents, GroupChatEvent.FinishNoMoreEvent)
            }
        }
    }

    fun loadNextPage() {
        getData(isRefresh = false, showLoading = false)
    }

    fun refresh(show: Boolean) {
        getData(isRefresh = true, show)
    }

    /**
     * Used as the request limit, as the threshold for hasNextPage and as the minimum number of
     * items the listener keeps.
     */
    private val pageSize = 20

    private val mutableState: MutableStateFlow<GroupChatAssistantPageState> by lazy {
        MutableStateFlow(GroupChatAssistantPageState())
    }

    private val mutableIntents: MutableSharedFlow<GroupChatEvent> by lazy {
        MutableSharedFlow()
    }

    /**
     * Drops the user's own family conversation from the current list without fetching again.
     */
    fun updateMyFamilyGroupInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val familyId = ChatUtils.getMyFamilyId()
            val allData = mutableState.value.dataList.filter {
                it.gimBean?.convId != null && it.gimBean?.convId != familyId.toString()
            }

            if (isActive()) {
                synchronized(this@GroupChatAssistantViewModel) {
                    mutableState.value = mutableState.value.copy(dataList = allData, isFirstPage = false)
                }
            }
        }
    }

    val state: StateFlow<GroupChatAssistantPageState> by lazy {
        mutableState.asStateFlow()
    }

    val intents: SharedFlow<GroupChatEvent> by lazy {
        mutableIntents.asSharedFlow()
    }

    /**
     * Holds the pending debounced update so that a newer change notification can cancel it.
     */
    private var job: Job? = null
    val conversationListener = object : ConversationListener() {
        override fun onConversationListChange(conversations: List<GimConversation>) {
            // Debounce: a newer change cancels the pending update
            job?.cancel()
            job = viewModelScope.launch(Dispatchers.IO) {
                delay(500)
                val familyId = ChatUtils.getMyFamilyId()
                // Keeps at least one page and otherwise as many items as are already shown, capped
                // by the incoming list: with 50 conversations and 35 shown this gives 35, and with
                // 5 shown it gives 20.
                val subSize = min(conversations.size, max(mutableState.value.dataList.size, pageSize))
                val visitorList = conversations.filter { it.convId != familyId.toString() && it.talkType == TalkType.Talk_C2G }
                        .filter { IMConversationRepository.getGroupConversationClassify(it) == ConversationClassify.FamilyGroup }
                        .take(subSize).let {
                            ChatUtils.getFamilyConversationList(it)
                        }
                ChatLogger.log(logTag, "onConversationListChange familyId = $familyId, subSize = $subSize, visitorList.size = ${visitorList.size}")
                if (isActive()) {
                    synchronized(this@GroupChatAssistantViewModel) {
                        // The list is replaced rather than merged, so items loaded beyond subSize
                        // are dropped.
                        mutableState.value = mutableState.value.copy(dataList = visitorList, isFirstPage = false)
                    }
                }

                sendUIIntentSync(mutableIntents, GroupChatEvent.FinishRefreshEvent)
                // After a change notification the UI is always told that more pages may follow,
                // never FinishNoMoreEvent.
                sendUIIntentSync(mutableIntents, GroupChatEvent.FinishLoadMoreEvent)
            }
        }
    }

    override fun getRepoName(): RepoName = ChatBizRepoName.GroupChatAssistant
}
