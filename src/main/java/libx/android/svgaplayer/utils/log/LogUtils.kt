/*
 * Forwards debug, info, verbose, warn and error messages to the logger that SVGALogger supplies,
 * using the SVGALog tag unless the caller passes one. Each method first asks SVGALogger whether
 * logging is enabled and then calls the logger only if getSVGALogger returns one, so messages are
 * dropped without error when logging is off or no logger is set.
 */
package libx.android.svgaplayer.utils.log

/**
 * 动画播放组件日志工具
 */
object LogUtils {

    private val TAG = "SVGALog"

    fun debug(tag: String = TAG, msg: String) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.debug(tag, msg)
            }
        }
    }

    fun error(tag: String = TAG, msg: String) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.error(tag, msg, null)
            }
        }
    }

    fun error(tag: String = TAG, msg: String, error: Throwable) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.error(tag, msg, error)
            }
        }
    }

    fun info(tag: String = TAG, msg: String) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.info(tag, msg)
            }
        }
    }

    fun verbose(tag: String = TAG, msg: String) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.verbose(tag, msg)
            }
        }
    }

    fun warn(tag: String = TAG, msg: String) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.warn(tag, msg)
            }
        }
    }

    /**
     * The throwable's message becomes the log text, and it may be null when the throwable carries
     * none.
     */
    fun error(tag: String, error: Throwable) {
        SVGALogger.run {
            if (isLogEnabled()) {
                getSVGALogger()?.error(tag, error.message, error)
            }
        }
    }
}
