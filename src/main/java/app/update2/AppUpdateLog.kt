/*
 * Provides a single shared LibxBasicLog instance created with the tag AppUpdateLog.
 */
package app.update2

import libx.android.common.log.LibxBasicLog

object AppUpdateLog : LibxBasicLog("AppUpdateLog")
