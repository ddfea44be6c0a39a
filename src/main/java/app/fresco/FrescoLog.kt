/*
 * Declares a logger object built on LibxBasicLog with the name AppFrescoLog.
 */
package app.fresco

import libx.android.common.log.LibxBasicLog

object FrescoLog : LibxBasicLog("AppFrescoLog")
