/*
 * Observes one property of a state flow only while the owner is at least STARTED, restarting
 * observation each time it returns to STARTED.
 */
package libx.arch.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive

/**
 * 自动在[Lifecycle.State.STARTED]生命周期下重复调用[observeUIState]
 */
suspend fun observeUIStateBlocking(
    lifecycleOwner: LifecycleOwner,
    flow: StateFlow<Any?>,
    prop: KProperty1<Any?, Any?>,
    action: suspend (value: Any?) -> Unit
) {
    // Does nothing once the owner's lifecycle scope is cancelled.
    if (lifecycleOwner.lifecycleScope.isActive) {
        // Suspends until the lifecycle is destroyed; the block is cancelled below STARTED and
        // relaunched on returning to it.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeUIState(flow, prop, action)
        }
    }
}
