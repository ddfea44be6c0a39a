/*
 * A cold flow that, on each collect, runs the source and maps every value to its
 * PartialMakeUpEntity via prop.
 */
package com.galvavik.android.video.beauty.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.PartialMakeUpEntity
import kotlin.reflect.KProperty1

class MakeupPartFlow<T>(
    private val source: Flow<T>,
    private val prop: KProperty1<T, PartialMakeUpEntity?>
) : Flow<PartialMakeUpEntity?> {

    override suspend fun collect(collector: FlowCollector<PartialMakeUpEntity?>) {
        // Each collect starts a separate collection of source; this class keeps no state between
        // collections.
        source.collect(
            MakeupPartMapCollector(
                collector,
                prop
            )
        )
    }
}
