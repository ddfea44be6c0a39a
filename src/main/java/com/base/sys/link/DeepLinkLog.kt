/*
 * Shared logger tagged "DeepLinkLog" for the deep-link routing code.
 */
package com.base.sys.link

import libx.android.common.log.LibxBasicLog

object DeepLinkLog :
    LibxBasicLog("DeepLinkLog")
