package web.log

import app.webview2.WebviewLogger
import libx.android.common.log.LibxBasicLog

/**
 * The web pages' log: the web view clients and loaders write through [logger], the "WebviewLog" tag.
 */
object AppLog {
    @JvmStatic
    val logger: LibxBasicLog
        get() = WebviewLogger
}
