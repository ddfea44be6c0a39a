/*
 * Reports whether the system animator duration scale is exactly 0. A missing setting reads as 1,
 * and any other scale, such as 0.5, counts as enabled.
 */
package com.galvavik.android.utils

import android.content.Context
import android.provider.Settings

object SystemAnimationUtils {
    fun isAnimationDisabled(context: Context): Boolean {
        val duration = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f  // 默认值 1
        )
        return duration == 0f
    }
}
