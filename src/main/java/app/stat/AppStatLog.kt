/*
 * A single app-wide logger object built on LibxBasicLog with the name "AppStatLog".
 */
package app.stat

import libx.android.common.log.LibxBasicLog

object AppStatLog : LibxBasicLog("AppStatLog")
