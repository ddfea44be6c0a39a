/*
 * Collects a shared flow into a BindResultCollector built for the given fragment.
 */
package com.galvavik.android.login.ui.fragment

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun <T> SharedFlow<T>.collectBindResults(fragment: PhoneLoginVcodeFragment) {
    collect(BindResultCollector(fragment))
}
