package com.galvavik.android.utils.apm

import android.content.Context
import apm.monitor.AppContextHolder

/**
 * Hands the application context to the APM helpers (the CPU, page and foreground trackers read it
 * from AppContextHolder), so they work even where the insight monitor did not start them.
 */
object ApmInitializer {

    fun init(context: Context) {
        AppContextHolder.init(context.applicationContext ?: context)
    }
}
