/*
 * Cold Boolean view of a flow of T: nothing runs until collect, which collects the source with the
 * caller's collector wrapped in a MappingCollector.
 */
package com.galvavik.android.room.rocket.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

internal class PropertyFlow<T> internal constructor(
    private val flow: Flow<T>,
    private val prop: KProperty1<T, Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            MappingCollector(
                collector,
                prop
            )
        )
    }
}
