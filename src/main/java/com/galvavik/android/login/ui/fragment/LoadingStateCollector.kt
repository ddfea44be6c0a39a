/*
 * Passes each emitted Boolean to the fragment's showLoading, with one call for each value.
 */
package com.galvavik.android.login.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(private val fragment: PhoneLoginVcodeFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.showLoading(value)
    }
}
