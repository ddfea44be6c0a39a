/*
 * A flow collector that ignores every value emitted to it.
 */
package com.galvavik.android.main.chat.manager

import kotlinx.coroutines.flow.FlowCollector

class MentionFlowCollector<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
    }
}
