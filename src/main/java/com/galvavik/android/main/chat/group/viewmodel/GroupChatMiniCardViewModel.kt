/*
 * Fetches a group user's mini card and updates a family member's power, republishing each response
 * on its own shared flow for the UI to collect. Each request runs inside
 * launchMainWithLoading(true). The API callback then starts a new viewModelScope coroutine,
 * because emit is a suspend call. The flows keep no replay, so a response emitted while nothing
 * collects is dropped.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupUserMiniCardResponse
import com.galvavik.android.sys.net.ResponseDTO

import family.FamilyApi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import libx.arch.mvi.RepoName

class GroupChatMiniCardViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * Created on first access; the public state below exposes it read-only, so only this class can
     * emit.
     */
    private val userMiniCardFlow by lazy { MutableSharedFlow<ResponseDTO<GroupUserMiniCardResponse?>>() }
    val userMiniCardState: SharedFlow<ResponseDTO<GroupUserMiniCardResponse?>> by lazy { userMiniCardFlow.asSharedFlow() }

    private val memberInfoFlow by lazy { MutableSharedFlow<ResponseDTO<GroupMemberInfo>>() }
    val memberInfoState: SharedFlow<ResponseDTO<GroupMemberInfo>> by lazy { memberInfoFlow.asSharedFlow() }


    override fun getRepoName(): RepoName = ChatBizRepoName.GroupChatMiniCard

    fun requestGroupUserMiniCardData(uid: Long?) {
        launchMainWithLoading(true) {
            UserApiService.getUserMiniCard(uid) { respDTO ->
                viewModelScope.launch {
                    userMiniCardFlow.emit(respDTO)
                }
            }
        }
    }


    fun familyMemberPowerUpdate(memberUid: Long?, action: Int) {
        launchMainWithLoading(true) {
            FamilyApi.updateMemberPower(memberUid, action) { respDTO ->
                viewModelScope.launch {
                    // The requested action is written into the response data before emitting, so
                    // collectors can tell which change it answers. When data is null this step is
                    // skipped, but the response is still emitted.
                    respDTO.data?.action = action
                    memberInfoFlow.emit(respDTO)
                }
            }
        }
    }

}
