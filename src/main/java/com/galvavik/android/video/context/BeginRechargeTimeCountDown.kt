/*
 * Emits a per-second countdown from sec to zero, each value paired with the formatted time, which
 * drops by one per tick.
 */
package com.galvavik.android.video.context

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun beginRechargeTimeCountDown(sec: Long, impl: RallaLiaContextImpl, time: Ref.LongRef) {
    // With sec 3 this emits 3, 2, 1 and 0.
    val count = sec.toInt() + 1
    for (index in 0 until count) {
        impl.countdownFlow.emit(
            (sec - index).toInt() to impl.formatDurationSpan(time.element),
        )

        delay(timeMillis = 1000)
        time.element -= 1
    }
}
