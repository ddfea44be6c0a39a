/*
 * Loads conversations from the IM SDK page by page and turns them into room-share targets held in
 * a state flow, with one-off events reported on a separate shared flow. Each load keeps one-to-one
 * chats whose uid is not excluded and group chats the user has joined. It then maps them to share
 * targets, drops duplicate targetIds and emits DataLoaded followed by HasMorePages or NoMorePages.
 * refresh starts again from offset 0 and re-reads the joined groups, while loadMore continues from
 * the raw conversation count. The share methods show loading, call the API and handle the result
 * in a callback relaunched on viewModelScope.
 */
package com.galvavik.android.room.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.base.arch.mvi.AppBizRepoName
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.ConversationFilter
import com.galvavik.android.R
import com.galvavik.android.main.chat.group.repository.IMGroupRepository
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.net.ResponseDTO
import cylatia.LantaRenApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import libx.arch.mvi.RepoName
import libx.arch.mvi.emitEvent

/**
 * 房间分享功能的 ViewModel 实现
 * 负责管理分享相关的业务逻辑、数据加载和状态更新
 */
class LantaRenShareViewModel(
    savedStateHandle: SavedStateHandle
) : BaseLoadingViewModel(savedStateHandle) {
    
    override fun getRepoName(): RepoName = AppBizRepoName.RoomShare
    
    private val logTag = "LantaRenShareVM"
    
    // MVI 组件
    private val mutableState by lazy { MutableStateFlow(ShareState()) }
    val state by lazy { mutableState.asStateFlow() }
    
    /**
     * No replay buffer is set, so an event emitted while nothing is collecting is not kept for
     * later collectors.
     */
    private val mutableEvents by lazy { MutableSharedFlow<ShareEvent>() }
    val eventFlow by lazy { mutableEvents.asSharedFlow() }
    
    // 数据状态
    private val pageSize = 20
    /**
     * Cached joined groups, reused on every page until refresh clears isDataLoaded.
     */
    private var joinedGroups: List<SimpleUserGroupInfo> = emptyList()
    private var isDataLoaded = false
    /**
     * Counts raw SDK conversations, not displayed targets, so the offset follows the SDK list. For
     * example, a page of 20 conversations of which 12 survive filtering still moves the next
     * offset to 20.
     */
    private var fetchedCount = 0
    
    // region 数据加载
    
    /**
     * 获取已加入的群组列表
     * @return 群聊信息列表
     */
    private suspend fun getJoinedGroupList(): List<SimpleUserGroupInfo> {
        // The repository is queried once per refresh cycle; an empty result is cached as loaded
        // too, so no joined group matches until the next refresh.
        return if (!isDataLoaded) {
            joinedGroups = IMGroupRepository.getMyUserGroupList()
            isDataLoaded = true
            joinedGroups
        } else {
            joinedGroups
        }
    }
    
    /**
     * 加载分享目标数据
     * @param isRefresh 是否刷新
     * @param showLoading 是否显示加载指示器
     */
    private fun loadData(isRefresh: Boolean, showLoading: Boolean) {
        launchIOWithLoading(showLoading) {
            // Refresh reads from offset 0. Load-more uses the number of conversations already
            // fetched as the offset, so each page continues after the last one fetched.
            val curIndex = if (isRefresh) 0 else fetchedCount
            ChatLogger.log(logTag, "getData start  isRefresh = $isRefresh, curIndex = $curIndex")
            
            val conversationList = GimConversationManager.getInstance()
                .loadConversationList(curIndex, pageSize, null)
            
            // allData only feeds the logged size; the state write below rebuilds its list from the
            // current state.
            val allData = mutableState.value.shareTargets.toMutableList()
            if (isRefresh) {
                allData.clear()
            }
            
            // A full page is read as "maybe more". Exactly 20 results reports more pages even if
            // the next request returns nothing.
            val hasMore = conversationList.size >= pageSize
            
            val groupInfo = getJoinedGroupList()
            
            // 单聊排除被过滤的用户，群聊只保留已加入的群
            val filterList = conversationList.filter {
                (it.talkType == TalkType.Talk_C2C
                        && !ConversationFilter.isExcludedUid(it.convId.toLongOrNull()))
                        || (it.talkType == TalkType.Talk_C2G
                        && groupInfo.isNotEmpty()
                        && groupInfo.any { g -> g.groupInfo.groupId == it.convId })
            }
            
            // Each target takes the wrapper's c2cUser and familyBean, either of which may be null.
            val itemList = ChatUtils.getSupportConversationList(filterList)
                .map { conversationBean ->
                    ShareTargetData(
                        userInfo = conversationBean.userWrapper?.c2cUser,
                        family = conversationBean.userWrapper?.familyBean
                    )
                }
            
            val mergedData = allData + itemList
            
            // Deduplication keeps the first occurrence, so an already shown target wins over a
            // newly loaded one with the same targetId.
            val resultData = mergedData.distinctBy { it.targetId }
            
            ChatLogger.log(
                logTag,
                "getData start curIndex = $curIndex,  itemList.size = ${itemList.size}, allData.size = ${resultData.size}"
            )
            
            // 更新状态
            if (isActive) {
                // The state is re-read inside the lock, so items written by another load since
                // this one started are kept rather than overwritten.
                synchronized(this@LantaRenShareViewModel) {
                    val current = if (isRefresh) emptyList() else mutableState.value.shareTargets
                    mutableState.value = mutableState.value.copy((current + itemList).distinctBy { it.targetId }, false)
                    // For example, loadMore at offset 20 that receives 15 conversations sets
                    // fetchedCount to 35.
                    fetchedCount = curIndex + conversationList.size
                }
            }
            
            // 发送数据加载完成事件
            emitEvent(mutableEvents, ShareEvent.DataLoaded)
            
            // 发送分页状态事件
            if (hasMore) {
                emitEvent(mutableEvents, ShareEvent.HasMorePages)
            } else {
                emitEvent(mutableEvents, ShareEvent.NoMorePages)
            }
        }
    }
    
    // endregion
    
    // region 公共接口
    
    /**
     * 请求分页数据
     */
    fun loadMore() {
        // Paging never shows the loading indicator.
        loadData(false, false)
    }
    
    /**
     * 尝试刷新数据
     */
    fun refresh(showLoading: Boolean) {
        // Forces the next load to fetch the joined-group list again.
        isDataLoaded = false
        loadData(true, showLoading)
    }
    
    /**
     * 分享房间给特定目标
     */
    fun shareRoom(roomId: String, shareUser: ShareTargetData) {
        // Family targets send type 1 with the family id as chatId. All others send type 0 with the
        // user's uid. Whichever id is unused stays 0, and a target with neither user nor family
        // sends uid 0.
        var type = 0
        var chatId = 0L
        var uid = 0L
        val family = shareUser.family
        if (family != null) {
            type = 1
            chatId = family.id
        } else {
            val userInfo = shareUser.userInfo
            if (userInfo != null) {
                val user = userInfo.user
                if (user != null) {
                    uid = user.uid
                }
            }
        }
        
        // Loading stays visible until the API callback runs hideLoading on viewModelScope.
        showLoading()
        LantaRenApi
            .shareRoom2(roomId, type, uid, chatId) { dto: ResponseDTO<Any?> ->
                viewModelScope.launch {
                    hideLoading()
                    
                    // 如果分享成功，则会切换对应按钮的选中状态
                    if (dto.isFailure) {
                        ToastUtil.showToast(dto.errorMsg)
                    } else {
                        // Only the target with the shared targetId becomes checked; a later
                        // refresh rebuilds the list from new conversation data.
                        val updatedList = mutableState.value.shareTargets.map { target ->
                            if (target.targetId == shareUser.targetId) {
                                target.copy(isChecked = true)
                            } else {
                                target
                            }
                        }
                        
                        if (isActive) {
                            synchronized(this@LantaRenShareViewModel) {
                                mutableState.value = mutableState.value.copy(shareTargets = updatedList)
                            }
                        }
                        
                        ToastUtil.showToast(ResourceUtils.getString(R.string.sc))
                    }
                }
            }
    }
    
    /**
     * 分享房间给所有好友
     */
    fun shareRoomToAllFriends(roomId: String) {
        showLoading()
        // Success only shows a toast; no target is marked checked here.
        LantaRenApi.shareRoomToAllFriends2(roomId) { dto: ResponseDTO<Any?> ->
            viewModelScope.launch {
                hideLoading()
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.sc))
                }
            }
        }
    }
    
    // endregion
}
