package com.galvavik.android.room

/**
 * Each of these suspends until its flow completes, so calling two in one coroutine delays the
 * second.
 */
internal suspend fun BaseLantaRenActivity.subscribeReportUsers() {
    roomViewModel().reportUserFlow().collect(ReportUserCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeUserProfiles() {
    roomViewModel().userProfileFlow().collect(UserProfileCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeMessages() {
    roomViewModel().messageFlow().collect(MessageCollector(this))
}

internal suspend fun BaseLantaRenActivity.subscribeMsgBackgrounds() {
    roomViewModel().msgBackgroundFlow().collect(MsgBackgroundCollector(this))
}
