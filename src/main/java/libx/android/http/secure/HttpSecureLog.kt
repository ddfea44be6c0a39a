package libx.android.http.secure

import libx.android.common.log.LibxBasicLog

/**
 * Log of the signed (secure) API requests.
 */
object HttpSecureLog : LibxBasicLog("HttpSecureLog")
