/*
 * Logging object built on LibxBasicLog with the name WebviewLog.
 */
package app.webview2

import libx.android.common.log.LibxBasicLog

object WebviewLogger : LibxBasicLog("WebviewLog")
