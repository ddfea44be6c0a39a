package com.galvavik.android.room

import android.view.View
import com.base.sys.utils.TimeFormatUtils
import kotlinx.coroutines.delay

// Counts down once per second and hides the rocket icon when the time is up.
internal suspend fun showRocketStatusIcon(dur: Int, activity: BaseLantaRenActivity) {
    // Runs dur + 1 ticks from dur down to 0, so dur 3 shows 3, 2, 1, 0.
    repeat(dur + 1) {
        val time = dur - it
        activity.viewBinding?.tvRocketCountdown?.text = TimeFormatUtils.formatSeconds(time)
        delay(1000)
        // The icon hides one second after 0 is shown.
        if (time <= 0) {
            activity.viewBinding?.clRocket?.visibility = View.GONE
        }
    }
}
