/*
 * Collects PrideLixModel updates for a PrideLixDialog. Each model is first stored on the dialog
 * and passed to showPrideLix when getLantaRenContext() is non-null. Then the stage index, chests,
 * stage view and adapters are refreshed in that order.
 */
package com.galvavik.android.room.pridelix.fragment

import com.galvavik.android.room.pridelix.model.PrideLixModel
import kotlinx.coroutines.flow.FlowCollector

internal class PrideLixModelCollector(private val dialog: PrideLixDialog) : FlowCollector<PrideLixModel> {
    override suspend fun emit(value: PrideLixModel) {
        dialog.setPrideLixModel(value)
        dialog.getLantaRenContext()?.showPrideLix(value)
        dialog.setCurrentStageIndex(dialog.getCurrentStageIndex())
        dialog.refreshChestsStatic()
        dialog.refreshStageView()
        dialog.refreshAdapters()
    }
}
