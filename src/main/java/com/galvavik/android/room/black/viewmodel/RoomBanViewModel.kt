/*
 * Runs room blacklist requests through a shared repository and publishes each result to the screen
 * through paired flows. Each public action starts a coroutine with launchMainWithLoading, awaits
 * one repository call and emits the outcome into a private MutableSharedFlow. Callers observe the
 * read-only SharedFlow views exposed by the internal properties or the getters. Only the remove
 * action checks for failure before emitting.
 */
package com.galvavik.android.room.black.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.bean.LantaRenIdentity
import com.galvavik.android.room.black.model.PartyBlackListRsp
import com.galvavik.android.room.black.model.PartyBlackListTotalRsp
import com.galvavik.android.room.black.model.PartyBlackSearchUserInfoRsp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import party.blacklist.PartyBlackListRepository

class RoomBanViewModel(savedStateHandle: SavedStateHandle) :
    BaseLoadingViewModel(savedStateHandle) {

    private val repository = PartyBlackListRepository()
    /**
     * Each private flow is built lazily, and its read-only view reads it on first access, so both
     * members of a pair always share one flow instance.
     */
    private val blackListFlow     by lazy { createBlackListFlow() }
    internal val blackListState    by lazy { createBlackListState() }
    private val totalFlow         by lazy { createTotalFlow() }
    internal val totalState        by lazy { createTotalState() }
    private val removeFlow        by lazy { createRemoveFlow() }
    internal val removeState       by lazy { createRemoveState() }
    private val searchFlow        by lazy { createSearchFlow() }
    internal val searchState       by lazy { createSearchState() }

    /**
     * Every response is emitted as it comes, success or failure, so collectors must inspect the
     * ResponseDTO themselves.
     */
    fun fetchRoomBanList(listType: Int, identity: LantaRenIdentity?, startIndex: Int) {
        launchMainWithLoading(false) {
            val dto = repository.fetchBlackList(listType, identity, startIndex)
            blackListFlow.emit(dto)
        }
    }

    /**
     * The getters return the same instances as the internal state properties.
     */
    fun getTotalStateFlow() = totalState
    fun getBlackListStateFlow() = blackListState
    fun getRemoveStateFlow() = removeState
    fun getSearchStateFlow() = searchState

    fun getRoomBlackTotal(identity: LantaRenIdentity?) {
        launchMainWithLoading(true) {
            val dto = repository.fetchBlackListTotal(identity)
            totalFlow.emit(dto)
        }
    }

    /**
     * On failure the error message is shown as a toast and nothing is emitted. On success,
     * collectors receive the uid that was passed in, not the repository response.
     */
    fun removeRoomBanList(listType: Int, identity: LantaRenIdentity?, uid: Long?) {
        launchMainWithLoading(true) {
            val dto = repository.updateBlackList(listType, identity, uid)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            removeFlow.emit(ResponseDTO(uid))
        }
    }

    fun searchRoomBlack(listType: Int, identity: LantaRenIdentity?, uid: String) {
        launchMainWithLoading(true) {
            val dto = repository.searchBlackListUser(listType, identity, uid)
            searchFlow.emit(dto)
        }
    }

    /**
     * These flows have no replay or buffer, so a result emitted while nothing is collecting is
     * lost. emit suspends until every current collector has received the value.
     */
    private fun createTotalFlow() = MutableSharedFlow<ResponseDTO<PartyBlackListTotalRsp>>()
    private fun createBlackListFlow() = MutableSharedFlow<ResponseDTO<PartyBlackListRsp>>()
    private fun createRemoveFlow() = MutableSharedFlow<ResponseDTO<Long>>()
    private fun createSearchFlow() = MutableSharedFlow<ResponseDTO<PartyBlackSearchUserInfoRsp>>()
    /**
     * asSharedFlow exposes each flow without its emit methods.
     */
    private fun createTotalState(): SharedFlow<ResponseDTO<PartyBlackListTotalRsp>> = totalFlow.asSharedFlow()
    private fun createBlackListState(): SharedFlow<ResponseDTO<PartyBlackListRsp>> = blackListFlow.asSharedFlow()
    private fun createRemoveState(): SharedFlow<ResponseDTO<Long>> = removeFlow.asSharedFlow()
    private fun createSearchState(): SharedFlow<ResponseDTO<PartyBlackSearchUserInfoRsp>> = searchFlow.asSharedFlow()

}
