/*
 * Converts between dp and px and reads the screen size and status bar height from a Context's
 * display metrics. When no Context is passed, most helpers use the configured app Context.
 */
package app.design.util2

import android.content.Context
import app.math.DensityUtil

/**
 * 设计相关设置，屏幕相关的都在这里
 */
//dp转px
fun Float.dp2px() = dpToPx(this)
fun Float.dp2pxInt() = dpToPxInt(this)
fun Int.dp2pxInt() = dpToPxInt(this.toFloat())

fun dpToPx(dp: Float, context: Context? = DesignConfig.getAppContext()) = getDensity(context) * dp
fun dpToPxInt(dp: Float, context: Context? = DesignConfig.getAppContext()): Int = DensityUtil.toInt(dpToPx(dp, context))

//px转dp
fun pxToDp(px: Float, context: Context?) = px / getDensity(context)
fun pxToDpInt(px: Float, context: Context?): Int = DensityUtil.toInt(pxToDp(px, context))

//获取屏幕的相关宽高
fun getDensity(context: Context?) = getResources(context)?.displayMetrics?.density ?: 0f
fun getScreenWidth(context: Context? = DesignConfig.getAppContext()) = getResources(context)?.displayMetrics?.widthPixels ?: 0
fun getScreenHeight(context: Context?) = getResources(context)?.displayMetrics?.heightPixels ?: 0
fun getStatusBarHeight(context: Context?): Int {
    // getIdentifier returns 0 when the system dimen is not found, so the height falls back to 0,
    // as it does for a null Context.
    val resourceId = getResources(context)?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
    return if (resourceId > 0) getResources(context)?.getDimensionPixelSize(resourceId) ?: 0 else 0
}

/** Side of the square placeholder that holds a floating gift's place: 40dp, the gift view's width. */
fun getPlaceholderSize(context: Context? = DesignConfig.getAppContext()): Int = dpToPxInt(40f, context)
