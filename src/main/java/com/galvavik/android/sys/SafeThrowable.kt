package com.galvavik.android.sys

import libx.android.common.CommonLog

/**
 * Logs a caught throwable instead of letting it through, as the app does for errors it can go on
 * after.
 */
fun Throwable.safeThrowable() {
    CommonLog.e("safeThrowable", this)
}
