/*
 * Log instance tagged LibxDesignCoreLog, separate from the APPLOG logger.
 */
package com.galvavik.android.sys

import libx.android.common.log.LibxBasicLog

object DesignCoreLogger : LibxBasicLog(TAG = "LibxDesignCoreLog")
