/*
 * Suspending helpers that collect a flow for PhoneLoginVcodeFragment, each passing every value to
 * a new ResultCollector, VerifyResultCollector or BindResultCollector; the first two pairs are
 * identical. Each call suspends until the flow completes or its coroutine is cancelled.
 */
package com.galvavik.android.login.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun observeResult1(flow: Flow<Any?>, fragment: PhoneLoginVcodeFragment) {
    flow.collect(ResultCollector<Any?>(fragment))
}

suspend fun observeResult2(flow: Flow<Any?>, fragment: PhoneLoginVcodeFragment) {
    flow.collect(ResultCollector<Any?>(fragment))
}

suspend fun observeVerifyResult3(flow: Flow<Any?>, fragment: PhoneLoginVcodeFragment) {
    flow.collect(VerifyResultCollector<Any?>(fragment))
}

suspend fun observeVerifyResult4(flow: Flow<Any?>, fragment: PhoneLoginVcodeFragment) {
    flow.collect(VerifyResultCollector<Any?>(fragment))
}

suspend fun observeBindResult5(flow: Flow<Any?>, fragment: PhoneLoginVcodeFragment) {
    flow.collect(BindResultCollector<Any?>(fragment))
}
