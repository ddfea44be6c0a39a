/*
 * Gives code in this package one shared logger object built on LibxBasicLog.
 */
package libx.apm.insight.util

import libx.android.common.log.LibxBasicLog

object ApmInsightLog:LibxBasicLog("ApmInsightLog") {

}
