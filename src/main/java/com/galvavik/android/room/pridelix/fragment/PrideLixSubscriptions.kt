/*
 * Extension functions that start collecting the dialog view model's model flow and flag flow. Each
 * call suspends until its flow completes.
 */
package com.galvavik.android.room.pridelix.fragment

/** 订阅幸运时刻数据。 */
internal suspend fun PrideLixDialog.subscribePrideLixModel() {
    accessViewModel().prideLixModelFlow().collect(PrideLixModelCollector(this))
}

/** 订阅幸运时刻标志，收到的值不做处理。 */
internal suspend fun PrideLixDialog.subscribePrideLixFlag() {
    accessViewModel().prideLixFlagFlow().collect(PrideLixFlagCollector)
}
