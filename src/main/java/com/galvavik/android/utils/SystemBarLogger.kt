/*
 * Forwards SystemBarCompat log text to AppLog under the tag "SystemBarCompat".
 */
package com.galvavik.android.utils

import com.galvavik.android.sys.AppLog
import libx.android.design.statusbar.SystemBarCompat

/**
 * 状态栏logger
 */
class SystemBarLogger:SystemBarCompat.Logger2 {
    override fun log(text: String) {
        AppLog.infoWithTag("SystemBarCompat",text)
    }
}
