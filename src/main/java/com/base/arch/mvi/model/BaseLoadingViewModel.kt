/*
 * Adds a loading flag to the base view model. Coroutines started through the IO or Main helpers
 * set the flag before running their block and clear it after the block returns. The flag lives in
 * a private MutableStateFlow and is exposed read-only as sharedLoadingState for observers. If the
 * block throws, the line that clears the flag is skipped, so the default exception handler clears
 * it instead.
 */
package com.base.arch.mvi.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.base.arch.mvi.AppBizRepoName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import libx.arch.mvi.RepoName
import kotlin.coroutines.CoroutineContext

abstract class BaseLoadingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(
    savedStateHandle
) {
    /**
     * Created on first access and starts with showLoading false.
     */
    private val loadingState: MutableStateFlow<LoadingViewState> by lazy {
        MutableStateFlow(LoadingViewState())
    }

    data class LoadingViewState(val showLoading: Boolean = false) {
        /**
         * StateFlow compares values with equals, so setting the same flag twice emits nothing new.
         */
        fun withShowLoading(showLoading: Boolean): LoadingViewState {
            return LoadingViewState(showLoading = showLoading)
        }
    }

    fun launchIOWithLoading(
        showLoading: Boolean = true,
        exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, _ ->
            hideLoading()
        },
        block: suspend CoroutineScope.() -> Unit
    ) {
        launchWithLoading(Dispatchers.IO, showLoading, exceptionHandler, block)
    }

    fun launchMainWithLoading(
        showLoading: Boolean = true,
        exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, _ ->
            hideLoading()
        },
        block: suspend CoroutineScope.() -> Unit
    ) {
        launchWithLoading(Dispatchers.Main, showLoading, exceptionHandler, block)
    }

    private fun launchWithLoading(
        context: CoroutineContext,
        showLoading: Boolean,
        exceptionHandler: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The handler is added to the dispatcher context. A handler passed by the caller replaces
        // the default one, and the default one is what clears the flag when the block fails.
        viewModelScope.launch(context + exceptionHandler) {
            if (showLoading) this@BaseLoadingViewModel.showLoading()
            block()
            if (showLoading) this@BaseLoadingViewModel.hideLoading()
        }
    }

    protected fun hideLoading() {
        if (isActive()) {
            // The lock makes the read and write of the state one step between concurrent IO and
            // Main callers; nothing changes unless isActive() returns true.
            synchronized(this) {
                loadingState.value = loadingState.value.withShowLoading(false)
            }
        }
    }

    protected fun showLoading() {
        if (isActive()) {
            synchronized(this) {
                loadingState.value = loadingState.value.withShowLoading(true)
            }
        }
    }

    val sharedLoadingState: StateFlow<LoadingViewState> by lazy {
        loadingState.asStateFlow()
    }


    /**
     * View models with loading use the SharedData repository.
     */
    override fun getRepoName(): RepoName {
        return AppBizRepoName.SharedData
    }
}
