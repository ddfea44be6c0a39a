/*
 * Adapts a Boolean collector to a flow of T by emitting the value that prop reads from each item.
 */
package com.galvavik.android.room.rocket.dialog

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

internal class MappingCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val prop: KProperty1<T, Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(prop.get(value))
    }
}
