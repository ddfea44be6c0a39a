package mvi

import libx.android.common.log.LibxBasicLog

/**
 * Log of the MVI layer: repository registration and background jobs.
 */
object MviLogger : LibxBasicLog("MviLogger") {

    fun log(info: String?) = i(info)

    fun error(info: String?) = e(info)
}
