/*
 * Exposes the showLoading property reference of LoadingViewState so the loading flag can be read
 * through that reference.
 */
package com.galvavik.android.login.ui.fragment

import com.base.arch.mvi.model.BaseLoadingViewModel
import kotlin.reflect.KProperty1

internal val ShowLoadingProperty: KProperty1<BaseLoadingViewModel.LoadingViewState, Boolean>
    get() = BaseLoadingViewModel.LoadingViewState::showLoading
