/*
 * Feeds input panel options to InputPanelCollector, suspending while collection runs.
 */
package com.galvavik.android.room

suspend fun BaseLantaRenActivity.subscribeInputPanel() {
    viewModel.inputPanelOptionFlow.collect(InputPanelCollector(this))
}
