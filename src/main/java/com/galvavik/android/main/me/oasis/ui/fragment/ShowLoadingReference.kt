/*
 * A property reference for LoadingViewState.showLoading: get casts the receiver to that state and
 * returns its flag. Any other receiver type throws ClassCastException.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.base.arch.mvi.model.BaseLoadingViewModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object ShowLoadingReference : PropertyReference1Impl(BaseLoadingViewModel.LoadingViewState::class.java, "showLoading", "getShowLoading()Z", 0) {
    override fun `get`(receiver: Any?): Any? {
        return (receiver as BaseLoadingViewModel.LoadingViewState).showLoading
    }
}
