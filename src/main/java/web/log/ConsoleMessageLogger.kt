package web.log

import android.webkit.ConsoleMessage

/**
 * Writes a page's console messages to the web log, each at the level the page gave it.
 */
object ConsoleMessageLogger {

    private fun format(consoleMessage: ConsoleMessage): String =
        "console:${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})"

    fun log(consoleMessage: ConsoleMessage) {
        AppLog.logger.i(format(consoleMessage))
    }

    fun warn(consoleMessage: ConsoleMessage) {
        AppLog.logger.w(format(consoleMessage))
    }

    fun error(consoleMessage: ConsoleMessage) {
        AppLog.logger.e(format(consoleMessage))
    }

    fun debug(consoleMessage: ConsoleMessage) {
        AppLog.logger.debug(format(consoleMessage))
    }
}
