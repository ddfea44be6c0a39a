/*
 * Reads a Boolean from each item of the source flow through prop and drops consecutive repeats, so
 * the dialog's loading state is set only when it changes.
 */
package com.galvavik.android.room.rocket.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1

class LoadingStateJob <T> constructor(
    private val flow: Flow<T>,
    val prop: KProperty1<T, Boolean>,
    private val dialog: BrideDorDialog
) {
    suspend fun run() {
        // For example, read values true, true, false reach LoadingStateCollector as true, false,
        // so setLoadingState runs twice.
        PropertyFlow(
            flow,
            prop
        ).distinctUntilChanged().collect(
            LoadingStateCollector(
                dialog
            )
        )
    }
}
