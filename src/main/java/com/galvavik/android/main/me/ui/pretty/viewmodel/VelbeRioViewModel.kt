/*
 * Runs repository calls behind a loading indicator and republishes each successful response on its
 * own shared flow, which screens read through the get...State methods. Every action method follows
 * the same path: call the repository, show the error message as a toast if the response reports
 * failure, emit the response otherwise, and drop a null response with no signal. The flows are
 * created without replay or buffer. A result therefore reaches only collectors already subscribed
 * when it is emitted, and emit suspends until each of them has taken it.
 */
package com.galvavik.android.main.me.ui.pretty.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.commercialization.bag.model.VelbeRioCardResponse
import com.galvavik.android.main.me.ui.pretty.model.VelbeRioDetailResponse
import com.galvavik.android.main.me.ui.pretty.model.RefreshVelbeRioResultResponse
import com.galvavik.android.main.me.ui.pretty.model.SearchVelbeRioResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import velberio.VelbeRioCoroutineApi

class VelbeRioViewModel constructor(savedStateHandle: SavedStateHandle): BaseLoadingViewModel(savedStateHandle){

    /**
     * Created with the view model; every action method calls this single instance inside
     * launchMainWithLoading.
     */
    private val repository = VelbeRioCoroutineApi()

    /**
     * Each mutable flow is built lazily on first use. The emit in an action and the asSharedFlow
     * wrapper below both reach the same instance, whichever runs first.
     */
    private val mutableDetail by lazy {
        MutableSharedFlow<ResponseDTO<VelbeRioDetailResponse>>()
    }
    private val mutableRefresh by lazy {
        MutableSharedFlow<ResponseDTO<RefreshVelbeRioResultResponse>>()
    }
    private val mutableSearch by lazy {
        MutableSharedFlow<ResponseDTO<SearchVelbeRioResultResponse>>()
    }
    private val mutableSeize by lazy {
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    private val mutableUse by lazy {
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    private val mutableCard by lazy {
        MutableSharedFlow<ResponseDTO<VelbeRioCardResponse>>()
    }
    /**
     * Read-only views over the mutable flows, so collectors cannot emit. Each getter below returns
     * one of these.
     */
    @get:JvmName("detailStateFlow") private val detailState by lazy {
        mutableDetail.asSharedFlow()
    }
    @get:JvmName("refreshStateFlow") private val refreshState by lazy {
        mutableRefresh.asSharedFlow()
    }
    @get:JvmName("searchStateFlow") private val searchState by lazy {
        mutableSearch.asSharedFlow()
    }
    @get:JvmName("seizeStateFlow") private val seizeState by lazy {
        mutableSeize.asSharedFlow()
    }
    @get:JvmName("cardStateFlow") private val cardState by lazy {
        mutableCard.asSharedFlow()
    }
    @get:JvmName("useStateFlow") private val useState by lazy {
        mutableUse.asSharedFlow()
    }

    /**
     * Fetches the card list for the given level. A failed response shows its errorMsg as a toast
     * and nothing is emitted, so collectors of getCardState see successful responses only.
     */
    fun loadVelbeRioCards(level: Int) {
        launchMainWithLoading(true) {
            val response: ResponseDTO<VelbeRioCardResponse>? = repository.getCardList(level)
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                // With no subscriber yet, this emit returns at once and the card list is lost.
                mutableCard.emit(response)
            }
        }
    }

    /**
     * Start collecting before calling loadVelbeRioCards, because a later subscriber never receives
     * an earlier card list.
     */
    fun getCardState(): SharedFlow<ResponseDTO<VelbeRioCardResponse>> {
        return cardState
    }

    /**
     * Uses the same failure handling as loadVelbeRioCards and feeds getDetailState.
     */
    fun loadVelbeRioPage() {
        launchMainWithLoading(true) {
            val response: ResponseDTO<VelbeRioDetailResponse>? = repository.getPrettyPage()
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                mutableDetail.emit(response)
            }
        }
    }

    /**
     * As with getCardState, a collector started after loadVelbeRioPage has emitted misses that
     * page.
     */
    fun getDetailState(): SharedFlow<ResponseDTO<VelbeRioDetailResponse>> {
        return detailState
    }

    fun getRefreshState(): SharedFlow<ResponseDTO<RefreshVelbeRioResultResponse>> {
        return refreshState
    }
    fun getSearchState(): SharedFlow<ResponseDTO<SearchVelbeRioResultResponse>> {
        return searchState
    }

    fun getUseState(): SharedFlow<ResponseDTO<Any>> {
        return useState
    }

    fun getSeizeState(): SharedFlow<ResponseDTO<Any>> {
        return seizeState
    }

    /**
     * The classify value is passed through unchanged, and successful refreshes reach
     * getRefreshState collectors.
     */
    fun refreshVelbeRio(classify: String) {
        launchMainWithLoading(true) {
            val response: ResponseDTO<RefreshVelbeRioResultResponse>? = repository.refreshVelbeRio(classify)
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                mutableRefresh.emit(response)
            }
        }
    }

    /**
     * The velbeRio, level and classify values pass straight to searchVelbeRio with no local
     * validation, so an empty velbeRio is still sent.
     */
    fun searchVelbeRio(velbeRio: String, level: Int, classify: String) {
        launchMainWithLoading(true) {
            val response: ResponseDTO<SearchVelbeRioResultResponse>? = repository.searchVelbeRio(velbeRio, level, classify)
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                mutableSearch.emit(response)
            }
        }
    }

    /**
     * Success goes to the seize flow. It is kept apart from the use flow, though both carry
     * ResponseDTO<Any>, so a collector can tell which action a result came from.
     */
    fun prettySeize(velbeRio: String, level: Int) {
        launchMainWithLoading(true) {
            val response: ResponseDTO<Any>? = repository.seizeVelbeRio(velbeRio, level)
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                mutableSeize.emit(response)
            }
        }
    }

    /**
     * Emits on the flow behind getUseState. A null response from useVelbeRioCard leaves collectors
     * waiting, with no toast and no emission.
     */
    fun useCard(velbeRio: String, id: Int) {
        launchMainWithLoading(true) {
            val response: ResponseDTO<Any>? = repository.useVelbeRioCard(velbeRio, id)
            if (response != null && response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
            } else if (response != null) {
                mutableUse.emit(response)
            }
        }
    }
}
