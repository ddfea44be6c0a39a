/*
 * Reads sizes from the given context's resources and gives 0 for a null context. Also adds flags
 * to a window, doing nothing for a null window.
 */
package com.base.sys.utils

import android.content.Context
import android.view.Window
import android.view.WindowManager

/**
 * Measures the real display and the status bar, and sets window flags.
 */
object ScreenUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // Looks the height up by name among the platform's resources. getIdentifier returns 0 when
        // no such dimension exists, and the height is then 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun dpToPx(dp: Float): Int = ResourceUtils.dpToPx(dp)

    /** Keeps the screen's content out of screenshots and recordings. */
    @JvmStatic
    fun applyWindowFlags(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JvmStatic
    fun setupWindow(window: Window?) = applyWindowFlags(window)

    @JvmStatic
    fun setFullScreen(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
