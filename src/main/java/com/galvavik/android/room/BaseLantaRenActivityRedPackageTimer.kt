/*
 * Counts down from duration to zero, one step per second, showing each second left.
 */
package com.galvavik.android.room

import kotlinx.coroutines.delay

suspend fun BaseLantaRenActivity.runRedPackageTimer(duration: Int) {
    for (left in (duration downTo 0)) {
        currentTab = left
        binding?.tvRedPackageTime?.text = "${left}s"
        delay(1000)
    }
}
