/*
 * Adapts a StyleEntity? collector to source values by reading prop from each one.
 */
package com.galvavik.android.video.beauty.ui

import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.StyleEntity
import kotlin.reflect.KProperty1

class StyleGroupMapCollector<T>(
    private val collector: FlowCollector<StyleEntity?>,
    private val prop: KProperty1<T, StyleEntity?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null style read from prop is passed on as is.
        collector.emit(prop.get(value))
    }
}
