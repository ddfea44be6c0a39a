/*
 * A cold flow whose collect maps each source value to its StyleEntity through prop.
 */
package com.galvavik.android.video.beauty.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.StyleEntity
import kotlin.reflect.KProperty1

class StyleGroupFlow<T>(
    private val source: Flow<T>,
    private val prop: KProperty1<T, StyleEntity?>
) : Flow<StyleEntity?> {

    override suspend fun collect(collector: FlowCollector<StyleEntity?>) {
        // Every collect opens its own collection of source, with nothing shared between them.
        source.collect(
            StyleGroupMapCollector(
                collector,
                prop
            )
        )
    }
}
