package libx.android.billing.base.log

import android.util.Log

/**
 * Where the billing module's log lines go; [level] is one of android.util.Log's priorities.
 */
interface Logger {
    fun log(level: Int, tag: String, msg: String)
}

/**
 * Writes the billing log to logcat.
 */
class ConsoleLogger : Logger {
    override fun log(level: Int, tag: String, msg: String) {
        Log.println(level, tag, msg)
    }
}

fun d(logger: Logger?, tag: String, msg: String) {
    logger?.log(Log.DEBUG, tag, msg)
}

fun i(logger: Logger?, tag: String, msg: String) {
    logger?.log(Log.INFO, tag, msg)
}

fun w(logger: Logger?, tag: String, msg: String) {
    logger?.log(Log.WARN, tag, msg)
}

fun e(logger: Logger?, tag: String, msg: String, throwable: Throwable? = null) {
    logger?.log(Log.ERROR, tag, if (throwable == null) msg else msg + "\n" + Log.getStackTraceString(throwable))
}
