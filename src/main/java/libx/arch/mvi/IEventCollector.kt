/*
 * Flow collector that hands each emitted value, in emission order, to the supplied suspending
 * action through emitValue.
 */
package libx.arch.mvi

import kotlinx.coroutines.flow.FlowCollector

class IEventCollector<T : CacheDaoImpl>(private val action: suspend (value: T) -> Unit) :
    FlowCollector<T> {
    suspend fun emitValue(value: T) {
        action(value)
    }

    override suspend fun emit(value: T) {
        this.emitValue(value)
    }
}
