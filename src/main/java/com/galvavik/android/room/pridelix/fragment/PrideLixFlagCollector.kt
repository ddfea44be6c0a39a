/*
 * A Boolean FlowCollector that discards every value it receives.
 */
package com.galvavik.android.room.pridelix.fragment

import kotlinx.coroutines.flow.FlowCollector

internal object PrideLixFlagCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Values are ignored.
    }
}
