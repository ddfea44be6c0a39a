/*
 * Starts a liveness check whose durations arrive in seconds; they are converted to milliseconds
 * with Long math, so 5 becomes 5000L, before the options are built.
 */
package com.base.sys.link

import androidx.fragment.app.FragmentActivity
import app.liveness.LivenessManager
import libx.liveness.LivenessOption

internal suspend fun startLiveness(
    activity: FragmentActivity,
    taskNum: Int,
    singleTaskDuration: Int,
    totalDuration: Int,
    type: Int
) {
    LivenessManager.startLiveness(
        activity,
        LivenessOption(
            taskNum,
            singleTaskDuration * 1000L,
            totalDuration * 1000L,
            LivenessManager.createCallback(type)
        )
    )

}
