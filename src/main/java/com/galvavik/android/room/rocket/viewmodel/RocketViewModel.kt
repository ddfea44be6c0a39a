/*
 * Loads three kinds of rocket data for a room (details, fuel rank and rewards) through
 * RocketSuspendApi and publishes each response DTO on its own SharedFlow. Each fetch method starts
 * a coroutine through the base class's loading launcher, waits for the suspend call, then emits
 * the DTO unchanged, so collectors receive both success and failure responses. The detail result
 * is also stored in a LiveData, which keeps the last value for observers that subscribe later,
 * unlike the flows.
 */
package com.galvavik.android.room.rocket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.AppBizRepoName
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.room.rocket.models.RocketDetailResponse
import com.galvavik.android.room.rocket.models.BrideDorResponse
import com.galvavik.android.room.rocket.models.RocketReceiveRewardResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import libx.arch.mvi.RepoName
import rocket.RocketSuspendApi

/**
 * @FeatureName: Rocket
 * @Description: 火箭模块视图模型
 */

class RocketViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val repository = RocketSuspendApi()

    /**
     * These flows are created with no replay, so an emitted DTO reaches only collectors active at
     * that moment. A screen that starts collecting after the response arrives misses it.
     */
    private val _detailFlow by lazy { MutableSharedFlow<ResponseDTO<RocketDetailResponse>>() }
    /**
     * The read-only view is built lazily once, and the public getter below always returns that
     * same instance.
     */
    private val _detailStateFlow by lazy { _detailFlow.asSharedFlow() }
    val detailStateFlow: SharedFlow<ResponseDTO<RocketDetailResponse>> get() = _detailStateFlow

    private val _rankFlow by lazy { MutableSharedFlow<ResponseDTO<BrideDorResponse>>() }
    private val _rankStateFlow by lazy { _rankFlow.asSharedFlow() }
    val rankStateFlow: SharedFlow<ResponseDTO<BrideDorResponse>> get() = _rankStateFlow

    private val _rewardFlow by lazy { MutableSharedFlow<ResponseDTO<RocketReceiveRewardResponse>>() }
    private val _rewardStateFlow by lazy { _rewardFlow.asSharedFlow() }
    val rewardStateFlow: SharedFlow<ResponseDTO<RocketReceiveRewardResponse>> get() = _rewardStateFlow

    private val _detailLiveData by lazy { MutableLiveData<ResponseDTO<RocketDetailResponse>>() }

    fun fetchRocketDetails(roomId: String?, ownerUid: Long?) {
        launchMainWithLoading(true) {
            val dto = repository.getRocketDetail(roomId, ownerUid)
            _detailFlow.emit(dto)
            // LiveData.value may only be set on the main thread, so this line depends on the
            // launched block running there. It keeps the latest detail for observers that attach
            // after the fetch.
            _detailLiveData.value = dto
        }
    }

    fun fetchRocketFuelRank(roomId: String?, ownerUid: Long?) {
        launchMainWithLoading(true) {
            val dto = repository.getBrideDor(roomId, ownerUid)
            _rankFlow.emit(dto)
        }
    }

    fun fetchRocketRewardList(roomId: String?, ownerUid: Long?, rocketId: Int?, level: Int?) {
        launchMainWithLoading(true) {
            val dto = repository.getRocketReward(roomId, ownerUid, rocketId, level)
            _rewardFlow.emit(dto)
        }
    }

    /**
     * Returns the mutable instance, so callers can also write values into it, not just observe it.
     */
    fun getDetailLiveData(): MutableLiveData<ResponseDTO<RocketDetailResponse>> = _detailLiveData

    override fun getRepoName(): RepoName = AppBizRepoName.RocketShareData
}
