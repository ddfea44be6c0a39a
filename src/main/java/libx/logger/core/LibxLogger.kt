/*
 * Logger object whose logInfo writes messages at error level through e.
 */
package libx.logger.core

import libx.android.common.log.LibxBasicLog

internal object LibxLogger : LibxBasicLog("LibxLogger", "logger") {

    fun logInfo(info: String) {
        e(info, null)
    }
}
