/*
 * Backs a group chat settings screen by loading family group detail and a short member list into
 * state flows and sending one-off UI events through a shared flow. Detail state can be written by
 * a cached local read on the IO dispatcher and by a server fetch inside launchMainWithLoading.
 * Both writes hold a lock on the view model. A no-disturb change goes through the conversation
 * manager's callback, which calls updateNoDisturbState so the result reaches collectors as an
 * UpdateNoDisturbStateEvent.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chat.group.api.GroupChatSuspendApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.family.IMFamilyRepository
import com.galvavik.android.main.chat.group.model.ConversationChangeEvent
import com.galvavik.android.main.chat.group.model.FamilyGroupDetailInfo
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import app.chat.toGroupViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import libx.arch.mvi.RepoName
import libx.arch.mvi.emitEvent

class GroupChatSettingViewModel(savedStateHandle: SavedStateHandle) :
    BaseLoadingViewModel(savedStateHandle) {

    private val repository = GroupChatSuspendApi()

    // 本地事件 hot flow
    private val actionFlow by lazy { MutableSharedFlow<GroupConversationEvent>() }
    val sharedActionFlow by lazy { actionFlow.asSharedFlow() }

    private val detailState by lazy { MutableStateFlow<FamilyGroupDetailState>(FamilyGroupDetailState()) }
    val detailStateFlow by lazy { detailState.asStateFlow() }

    private val membersState by lazy { MutableStateFlow<List<GroupMemberInfo>>(emptyList()) }
    val membersStateFlow by lazy { membersState.asStateFlow() }

    override fun getRepoName(): RepoName {
        return ChatBizRepoName.GroupChatSetting
    }

    fun deleteConversation(convId: String) {
        // Deletion runs on the IO dispatcher, and its result is not reported back to the screen.
        viewModelScope.launch(Dispatchers.IO) {
            ChatUtils.deleteGroupConversation(convId)
        }
    }

    // 获取家庭组成员信息
    fun getGroupChatMemberList(familyId: Long) {
        launchMainWithLoading(showLoading = false) {
            // The fixed arguments passed here mean the request always asks for the same slice of
            // member-type entries; a successful result replaces the published list in full.
            val result = repository.fetchMemberList(
                familyId, GroupMemberType.Member.value, 1, 5
            )
            if (result.isSuccess) {
                ChatLogger.info("GroupSettingVM", "getGroupChatMemberList success")
                // A null list is published as empty. On failure the previous list stays and no
                // error is shown.
                membersState.emit(result.data ?: emptyList())
            }
        }
    }

    // 根据convId去查本地数据库
    fun getLocalFamilyGroupDetail(convId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val familyId = ChatUtils.convIdToLong(convId)
            // Passing false for forceRemote and updateIfExpired reads only what the repository
            // already holds; a null result ends the coroutine and leaves detail state unchanged.
            val familyInfoPO =
                IMFamilyRepository.getFamily(familyId, forceRemote = false, nonNull = false, updateIfExpired = false)
                    ?: return@launch
            if (this@GroupChatSettingViewModel.isActive) {
                // The copy and the assignment form a read-modify-write that can run on an IO
                // thread at the same time as the server write. The shared lock keeps either one
                // from overwriting the other mid-update.
                synchronized(this@GroupChatSettingViewModel) {
                    detailState.value = detailState.value.copy(familyInfo = familyInfoPO)
                }
            }
        }
    }


    // 根据convId参数去请求网络
    fun getServerFamilyGroupDetail(convId: String) {
        launchMainWithLoading(false) {
            val familyId = ChatUtils.convIdToLong(convId)
            val result = repository.fetchFamilyDetail(familyId, false)
            if (result.isSuccess && result.data != null) {
                ChatLogger.info("GroupSettingVM", "getServerFamilyGroupDetail success")
                if (this@GroupChatSettingViewModel.isActive) {
                    synchronized(this@GroupChatSettingViewModel) {
                        // The server result replaces the whole detail state instead of copying
                        // into it, so a familyInfo set earlier by the local read is dropped unless
                        // toGroupViewState fills it.
                        detailState.value = (result.data as FamilyGroupDetailInfo).toGroupViewState()
                    }
                }
            } else {
                // This branch also handles a response marked successful but carrying null data, in
                // which case the toast shows whatever errorMsg holds.
                ChatLogger.error(
                    "GroupSettingVM",
                    "getServerFamilyGroupDetail errorCode:${result.errorCode}, errorMsg:${result.errorMsg}"
                )
                ToastUtil.showToast(result.errorMsg)
            }
        }
    }

    /**
     * 刷新会话基础信息，即Conversation
     */
    fun refreshConversationBasicInfo(convId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            GimConversationManager.getInstance()
                .getConversation(convId, TalkType.Talk_C2G)?.let {
                    emitEvent(actionFlow, GroupConversationEvent.RefreshConversationEvent(it))
                }
        }
    }

    fun setConversationNoDisturb(convId: String, noDisturb: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            GimConversationManager.getInstance().setConversationNoDisturb(
                convId,
                TalkType.Talk_C2G,
                noDisturb,
                null,
                object : DataCallback<Boolean> {
                    override fun onFailure(errCode: Int, errDesc: String?) {
                        ChatLogger.debug("[GroupSetting] setConversationNoDisturb fail, convId:${convId}, code:$errCode, msg:$errDesc")
                        // On failure, emitting the opposite of the requested value lets a settings
                        // switch that was already toggled move back to its previous position.
                        updateNoDisturbState(!noDisturb)
                    }

                    override fun onSuccess(data: Boolean) {
                        ChatLogger.debug("[GroupSetting] setConversationNoDisturb success, convId:${convId}")
                        updateNoDisturbState(noDisturb)
                        // The change event is posted only after success, once the new state has
                        // been queued for emission.
                        ConversationChangeEvent(convId).post()
                    }
                }
            )
        }
    }

    // 根据接口结果直接更新免打扰状态
    fun updateNoDisturbState(noDisturb: Boolean) {
        // The emission runs in a coroutine because emit suspends, while the callbacks that call
        // this method are plain functions.
        viewModelScope.launch {
            emitEvent(actionFlow, GroupConversationEvent.UpdateNoDisturbStateEvent(noDisturb))
        }
    }

    companion object
}
