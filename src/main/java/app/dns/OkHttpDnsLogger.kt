/*
 * Named logger, tagged "OkHttpDnsLog", that OkHttpDns writes its resolution messages to.
 */
package app.dns

import libx.android.common.log.LibxBasicLog

object OkHttpDnsLogger : LibxBasicLog("OkHttpDnsLog")
