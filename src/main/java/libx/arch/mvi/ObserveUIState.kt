package libx.arch.mvi

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.StateFlow

/**
 * 观察UIState内部状态数据
 *
 * @param flow 所有状态数据流[StateFlow]
 * @param prop 状态数据范围[KProperty1]
 * @param action 状态改变响应
 */
suspend fun observeUIState(
    flow: StateFlow<Any?>,
    prop: KProperty1<Any?, Any?>,
    action: suspend (value: Any?) -> Unit
) {
    MappedFlow(flow, prop).distinctUntilChanged().collect(UIStateCollector(action))
}
