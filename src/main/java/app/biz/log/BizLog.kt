/*
 * Singleton logger that joins a business tag and the message with a hyphen; logWarn writes through
 * logError, and logErrorWithCause joins tag and text with no separator and passes the throwable
 * along.
 */
package app.biz.log

import libx.android.common.log.LibxBasicLog

object BizLog : LibxBasicLog("", "") {

    /**
     * 调试输出
     */
    fun logInfo(bizTag: String, info: String) {
        d("${bizTag}-${info}")
    }

    /**
     * 调试输出
     */
    fun logDebug(bizTag: String, info: String) {
        debug(("${bizTag}-${info}"))
    }

    fun logError(info: String) {
        e(info, null)
    }

    fun logWarn(bizTag: String, info: String) {
        logError("${bizTag}-${info}")
    }

    fun logErrorWithCause(bizTag: String, info: String, throwable: Throwable?) {
        e("$bizTag$info", throwable)
    }

}
