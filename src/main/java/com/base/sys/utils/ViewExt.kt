package com.base.sys.utils

import android.content.Context
import android.content.Intent
import android.view.View

/*
 * Top-level forms of the click wiring and view helpers.
 */

fun setOnClickFunctions(vararg views: View?, action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*views, action = action)

fun setOnClickActions(vararg views: View?, action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*views, action = action)

fun setViewsClickListener(vararg views: View?, action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*views, action = action)

fun setViewsOnClick(vararg views: View?, action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*views, action = action)

fun setOnClickEach(views: Array<out View?>, action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*views, action = action)

/** Gives each view of the array the click action. */
fun Array<out View?>.setOnClickListeners(action: (View) -> Unit) =
    ViewClickUtils.setOnClickForViews(*this, action = action)

fun View.showView() {
    visibility = View.VISIBLE
}

/** Starts the activity; the block fills the intent first. */
fun startActivityWithIntent(context: Context?, cls: Class<*>, setup: (Intent.(Intent) -> Unit)? = null) =
    ActivityLauncher.start(context, cls, setup)

/** The string resource of this id. */
fun Int.string(): String = ResourceUtils.getString(this)

/** The colour resource of this id. */
fun Int.color(): Int = ResourceUtils.getColor(this)

/** This many dp in pixels. */
fun Float.dpToPx(): Float = ResourceUtils.dpToFloat(this)
