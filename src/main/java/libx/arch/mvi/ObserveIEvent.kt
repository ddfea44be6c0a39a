package libx.arch.mvi

import kotlinx.coroutines.flow.SharedFlow

/**
 * 观察IEvent事件流
 *
 * @param flow IEvent事件流
 * @param action IEvent事件响应
 */
suspend fun observeIEvent(flow: SharedFlow<CacheDaoImpl>, action: suspend (value: CacheDaoImpl) -> Unit) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(IEventCollector(action))
}
