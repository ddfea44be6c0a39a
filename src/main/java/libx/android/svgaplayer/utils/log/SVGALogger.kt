/*
 * Gives the animation player a logger, which here is fixed to a logcat writer with logging always
 * on.
 */
package libx.android.svgaplayer.utils.log

import android.util.Log

/**
 * Where the animation player's log lines go.
 */
interface ILogger {
    fun verbose(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?, error: Throwable?)
}

/**
 * Writes the player's log to logcat.
 */
class DefaultLogCat : ILogger {
    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun error(tag: String, msg: String?, error: Throwable?) {
        // A null message is logged as an empty one, with the throwable's stack trace after it.
        Log.e(tag, msg.orEmpty(), error)
    }
}

/**
 * The animation player's logger: logcat.
 */
object SVGALogger {

    private val logger: ILogger = DefaultLogCat()

    /**
     * Never returns null, though the type allows it, and isLogEnabled is always true.
     */
    fun getSVGALogger(): ILogger? = logger

    fun isLogEnabled(): Boolean = true
}
