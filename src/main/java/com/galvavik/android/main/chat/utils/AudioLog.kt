/*
 * Shared logger tagged AudioLog, used by the voice player for its events.
 */
package com.galvavik.android.main.chat.utils

import libx.android.common.log.LibxBasicLog

object AudioLog : LibxBasicLog("AudioLog")
