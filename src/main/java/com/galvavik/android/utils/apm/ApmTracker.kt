package com.galvavik.android.utils.apm

import android.os.SystemClock
import libx.apm.stat.event.LibxApmStatEventService

/**
 * Marks the end of the application's start for the APM statistics: one "app_start" event with the
 * time since the process began, sent once per process.
 */
object ApmTracker {

    private var started = false

    fun start() {
        if (started) return
        started = true
        val sinceBoot = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()
        LibxApmStatEventService.onEvent("app_start", mapOf("cost_ms" to sinceBoot.toString()))
    }
}
