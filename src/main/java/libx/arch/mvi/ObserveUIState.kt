package libx.arch.mvi

import kotlin.reflect.o_2
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.flow.m0_2

/**
 * 观察UIState内部状态数据
 *
 * @param flow 所有状态数据流[m0_2]
 * @param prop 状态数据范围[o_2]
 * @param action 状态改变响应
 */
suspend fun observeUIState(
    flow: m0_2<Any?>,
    prop: o_2<Any?, Any?>,
    action: suspend (value: Any?) -> Unit
) {
    (MappedFlow(flow, prop).m()).collect(UIStateCollector(action))
}
