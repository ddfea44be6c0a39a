package com.base.sys.utils

import android.content.Context

/**
 * dp conversions and the screen width, as ResourceUtils gives them, and a main-thread hop.
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = ResourceUtils.dpToPx(dp)

    @JvmStatic
    fun dpToPxF(dp: Float): Float = ResourceUtils.dpToFloat(dp)

    @JvmStatic
    fun getScreenWidth(): Int = ResourceUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = ScreenUtils.getScreenHeight(context)

    @JvmStatic
    fun runOnMain(owner: Any?, block: () -> Unit) = runOnUiSafely(owner, block)
}
