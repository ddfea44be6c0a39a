/*
 * Flow collector that passes every Boolean it receives to BrideDorDialog.setLoadingState for the
 * dialog it was built with.
 */
package com.galvavik.android.room.rocket.dialog

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector internal constructor(
    private val dialog: BrideDorDialog
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        BrideDorDialog.setLoadingState(
            dialog,
            value
        )
    }
}
