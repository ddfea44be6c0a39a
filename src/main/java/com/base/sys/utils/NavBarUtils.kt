package com.base.sys.utils

import android.content.Context

/**
 * The height of the system navigation bar, 0 when the device has none.
 */
object NavBarUtils {

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val showId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (showId > 0 && !res.getBoolean(showId)) return 0
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
