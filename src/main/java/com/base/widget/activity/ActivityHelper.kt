package com.base.widget.activity

import android.app.Activity
import android.os.Build
import java.util.WeakHashMap

/**
 * Android 8.0 (API 26) throws when a translucent or floating window asks for a fixed orientation,
 * so there the orientation of such an activity is locked: [setup] finds out, and
 * [isOrientationLocked] tells the activity to ignore orientation requests.
 */
object ActivityHelper {

    private val lockedActivities = WeakHashMap<Activity, Boolean>()

    @JvmStatic
    fun setup(activity: Activity) {
        lockedActivities[activity] = Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)
    }

    @JvmStatic
    fun isOrientationLocked(activity: Activity): Boolean = lockedActivities[activity] == true

    private fun isTranslucent(activity: Activity): Boolean {
        val a = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        return try {
            a.getBoolean(0, false) || a.getBoolean(1, false)
        } finally {
            a.recycle()
        }
    }
}
