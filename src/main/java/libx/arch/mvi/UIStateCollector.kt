/*
 * Flow collector that passes each emitted value, null included, straight to the suspending action.
 */
package libx.arch.mvi

import kotlinx.coroutines.flow.FlowCollector

class UIStateCollector(private val action: suspend (value: Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
    }
}
