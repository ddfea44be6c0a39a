package com.base.sys.utils

import android.view.View

/**
 * Gives several views one click action.
 */
object ViewClickUtils {

    @JvmStatic
    fun setOnClickForViews(vararg views: View?, action: (View) -> Unit) {
        views.forEach { it?.setOnClickListener { v -> action(v) } }
    }
}

object ViewClickHelper {

    @JvmStatic
    fun setOnClick(vararg views: View?, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)
}

object ClickUtils {

    @JvmStatic
    fun setOnClick(views: Array<out View?>, action: (View) -> Unit) =
        ViewClickUtils.setOnClickForViews(*views, action = action)
}

/** Gives each view of the array the click action. */
fun Array<out View?>.setItemClickListener(action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*this, action = action)
