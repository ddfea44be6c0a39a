/*
 * Adapts a collector of PartialMakeUpEntity? to accept source values by reading prop from each.
 */
package com.galvavik.android.video.beauty.ui

import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.PartialMakeUpEntity
import kotlin.reflect.KProperty1

class MakeupPartMapCollector<T>(
    private val collector: FlowCollector<PartialMakeUpEntity?>,
    private val prop: KProperty1<T, PartialMakeUpEntity?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null property value is forwarded unchanged.
        collector.emit(prop.get(value))
    }
}
