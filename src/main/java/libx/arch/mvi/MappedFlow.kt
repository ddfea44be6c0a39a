/*
 * Cold flow that collects the source anew on each collection and re-emits the given property read
 * from every source value.
 */
package libx.arch.mvi

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<Any?>, private val prop: KProperty1<Any?, Any?>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val mappedValue = prop.get(value)
            collector.emit(mappedValue)
        }
    }
}
