/*
 * Keeps a LoadingStateJob collecting only while the owner is at least STARTED, so loading updates
 * stop when the owner is in the background.
 */
package com.galvavik.android.room.rocket.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlin.reflect.KProperty1

class LoadingStateObserver <T> constructor(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    val prop: KProperty1<T, Boolean>,
    private val dialog: BrideDorDialog
) {
    suspend fun run() {
        // If the owner's lifecycleScope is no longer active, run returns without collecting.
        if (owner.lifecycleScope.isActive) {
            // repeatOnLifecycle starts a fresh job on each move to STARTED, cancels it below
            // STARTED, and suspends until the owner is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) simpleName@ {
                LoadingStateJob(
                    flow,
                    prop,
                    dialog
                ).run()
            }
        }
    }
}
