/*
 * Discards every emitted Unit, so collecting a flow only waits for it to complete.
 */
package libx.apm.prirerex.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<X>.collect()方法的空集合器连接消息发射与等待
 */
internal object NoOpCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = Unit
}
