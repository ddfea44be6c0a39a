/*
 * Exposes showLoading through an operator get, so callers can write ShowLoadingAccessor[state].
 */
package com.galvavik.android.room.rocket.dialog

import com.base.arch.mvi.model.BaseLoadingViewModel

internal object ShowLoadingAccessor {

    operator fun get(state: BaseLoadingViewModel.LoadingViewState): Boolean {
        return state.showLoading
    }
}
