package com.lanvalix.gim.sdk.model.message

/**
 * The time span, ends inclusive, whose one-to-one history is already fully on this device. It
 * starts as the single instant initTime and only ever widens.
 */
class C2CRoamCompleteRangeTime(initTime: Long) {
    var startTime: Long = initTime
        private set
    var endTime: Long = initTime
        private set

    fun updateStartTime(time: Long) {
        if (time < startTime) startTime = time
    }

    fun updateEndTime(time: Long) {
        if (time > endTime) endTime = time
    }
}
