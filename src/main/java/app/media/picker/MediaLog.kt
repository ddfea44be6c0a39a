/*
 * Logger for the media picker, tagged "AppMediaLog".
 */
package app.media.picker

import libx.android.common.log.LibxBasicLog

object MediaLog : LibxBasicLog("AppMediaLog")
