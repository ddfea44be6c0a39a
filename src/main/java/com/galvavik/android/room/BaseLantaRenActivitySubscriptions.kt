/*
 * Extension functions on BaseLantaRenActivity that each collect one roomViewModel flow into a
 * matching collector bound to the activity. Every call suspends for as long as its flow keeps
 * emitting, so they need separate coroutines to run together.
 */
package com.galvavik.android.room

internal suspend fun BaseLantaRenActivity.subscribeReportUsers() {
    roomViewModel.getLongValueA().collect(ReportUserCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeUserProfiles() {
    roomViewModel.getLongValueB().collect(UserProfileCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeMessages() {
    roomViewModel.getPanelState().collect(MessageCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeMsgBackgrounds() {
    roomViewModel.getIntSignal().collect(MsgBackgroundCollector(this))
}
