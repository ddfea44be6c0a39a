/*
 * Collects a shared flow of bind-phone responses on behalf of a PhoneLoginVcodeFragment.
 */
package com.galvavik.android.login.ui.fragment

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun <T> SharedFlow<T>.collectBindPhoneResults(fragment: PhoneLoginVcodeFragment) {
    collect(BindPhoneResultCollector(fragment))
}
