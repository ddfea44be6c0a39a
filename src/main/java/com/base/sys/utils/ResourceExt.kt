package com.base.sys.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

/*
 * Top-level forms of the ResourceUtils lookups and a few view helpers.
 */

fun resourceString(resId: Int, vararg args: Any?): String = ResourceUtils.resourceString(resId, *args)

fun kResStr(resId: Int): String = ResourceUtils.getString(resId)

fun string(resId: Int): String = ResourceUtils.getString(resId)

fun resourceFormatString(resId: Int, vararg args: Any?): String = ResourceUtils.formatString(resId, *args)

fun resourceStringFormat(resId: Int, vararg args: Any?): String = ResourceUtils.formatString(resId, *args)

fun resourceColor(resId: Int): Int = ResourceUtils.getColor(resId)

fun color(resId: Int): Int = ResourceUtils.getColor(resId)

fun dp(dp: Float): Int = ResourceUtils.dpToPx(dp)

fun dp2px(dp: Float): Int = ResourceUtils.dpToPx(dp)

fun dpToPx(dp: Float): Int = ResourceUtils.dpToPx(dp)

fun dpToPxFloat(dp: Float): Float = ResourceUtils.dpToFloat(dp)

fun screenWidth(): Int = ResourceUtils.getScreenWidth()

fun getScreenWidth(): Int = ResourceUtils.getScreenWidth()

fun screenWidthPixels(): Int = ResourceUtils.getScreenWidth()

fun screenHeight(): Int = ResourceUtils.getScreenHeight()

fun Any?.isNull(): Boolean = this == null

fun View.hideView() {
    visibility = View.GONE
}

/** Takes back a gradient or shader that an earlier style put on the text. */
fun TextView.resetView() {
    paint.shader = null
    invalidate()
}

/** Starts the activity; the block fills the intent first. */
fun launchActivity(context: Context?, cls: Class<*>, setup: (Intent) -> Unit = {}) =
    ActivityLauncher.start(context, cls) { setup(it) }
