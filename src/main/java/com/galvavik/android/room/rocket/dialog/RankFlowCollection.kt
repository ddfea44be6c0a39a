/*
 * Collects the given flow into a RankResponseCollector for the dialog, suspending until the flow
 * completes.
 */
package com.galvavik.android.room.rocket.dialog

import kotlinx.coroutines.flow.Flow

class RankFlowCollection <T> internal constructor(
    val flow: Flow<T>,
    val dialog: BrideDorDialog
) {
    suspend fun run() {
        flow.collect(
            RankResponseCollector(
                dialog = dialog
            )
        )
    }
}
