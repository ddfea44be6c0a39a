/*
 * View model that fetches extra room info for a LantaRenContext, pushes any newbie on-mic reward
 * progress back into that context, and publishes the bullet-chat info through a shared flow. The
 * request runs through the base class's IO-with-loading launcher, and a failed result changes
 * nothing.
 */
package com.galvavik.android.room.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.room.task.model.BulletChatInfoResp
import com.galvavik.android.room.task.model.EnterRoomExtraInfoResp
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import libx.arch.mvi.RepoName
import newbie.award.toProcessAwardInfo
import roomextra.RoomExtraInfoSource

class LantaRenVM(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val extraInfoSource = RoomExtraInfoSource()
    /**
     * This flow has no replay or buffer, so an emission reaches only collectors that are active at
     * that moment, and a null bulletChatInfo is emitted as well.
     */
    private val bulletChatChannel = MutableSharedFlow<BulletChatInfoResp?>()
    private val bulletChatFlow = bulletChatChannel.asSharedFlow()

    override fun getRepoName(): RepoName = ChatBizRepoName.LantaRen

    fun getBulletChatFlow(): SharedFlow<BulletChatInfoResp?> = bulletChatFlow

    fun fetchEnterRoomExtraInfo(lantaRenContext: LantaRenContext?) {
        // Returns before any request if the context is null or either id string does not parse as
        // a Long, for example an empty or non-numeric value.
        val context = lantaRenContext ?: return
        val roomId = context.getRoomNotice().toLongOrNull() ?: return
        val ownerUid = context.getOwnerId().toLongOrNull() ?: return
        launchIOWithLoading {
            val dto = extraInfoSource.fetchExtraInfo(roomId, ownerUid)
            if (dto.isSuccess) {
                val resp: EnterRoomExtraInfoResp? = dto.data
                val onMicUsers = resp?.micInfo?.newbieOnMicReward?.processList
                    ?.map { it.toProcessAwardInfo() }
                    .orEmpty()
                if (onMicUsers.isNotEmpty()) {
                    context.updateMicUsers(onMicUsers.toMutableList(), true)
                }
                bulletChatChannel.emit(dto.data?.bulletChatInfo)
            }
        }
    }
}
