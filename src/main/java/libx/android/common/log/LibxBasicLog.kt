package libx.android.common.log

import android.util.Log

/**
 * A module's log under one tag (and an optional sub folder name for its log files). Errors always
 * reach logcat; info and debug lines only while the log config sends logs to the console.
 */
open class LibxBasicLog(private val TAG: String, private val subDir: String = "") {

    private val tag: String
        get() = TAG.ifEmpty { subDir.ifEmpty { "LibxLog" } }

    fun d(info: String?) {
        if (currentLogConfig.isConsole()) Log.i(tag, info.orEmpty())
    }

    fun i(info: String?) {
        if (currentLogConfig.isConsole()) Log.i(tag, info.orEmpty())
    }

    fun debug(info: String?) {
        if (currentLogConfig.isConsole()) Log.d(tag, info.orEmpty())
    }

    fun w(info: String?) {
        Log.w(tag, info.orEmpty())
    }

    fun e(info: String?) {
        Log.e(tag, info.orEmpty())
    }

    fun e(info: String?, throwable: Throwable?) {
        Log.e(tag, info.orEmpty(), throwable)
    }

    fun e(throwable: Throwable?) {
        Log.e(tag, "", throwable)
    }
}

private val defaultLog = LibxBasicLog("LibxLog")

/**
 * Logs an info line under the given event name, for the optional sub log.
 */
fun logI(event: String, info: String?, subDir: String = "") {
    if (subDir.isEmpty()) defaultLog.i("$event: $info") else LibxBasicLog("LibxLog", subDir).i("$event: $info")
}
