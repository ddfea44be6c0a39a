package com.base.widget.view

import android.view.View
import click.ViewClickListener
import kotlin.jvm.internal.Ref

/**
 * Sets a click listener that only reacts to the first click.
 */
fun View.setOneShotClickListener(action: (View) -> Unit) {
    // One flag per call; it is never reset, so only a new call re-arms the view.
    val isOnceClick = Ref.BooleanRef()
    setOnClickListener {
        // The flag is set before the action runs, so a click the action itself triggers is
        // ignored.
        if (isOnceClick.element) return@setOnClickListener
        isOnceClick.element = true
        action(it)
    }
}

/**
 * Delegate click handling to a Java [View.OnClickListener].
 */
fun setSafeClickListener(view: View, action: View.OnClickListener) {
    view.setClickAction { action.onClick(it) }
}

/**
 * Returns the view unless it is null or gone.
 */
fun View?.visibleOrNull(): View? {
    // Views that are merely INVISIBLE are still returned.
    return if (this == null || visibility == View.GONE) null else this
}

/**
 * Safe click action configurator for Kotlin call sites.
 */
fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener(object : ViewClickListener {
        // clickEventType is ignored; every event type runs the same action.
        override fun onViewClick(v: View, clickEventType: Int) {
            action(v)
        }
    })
}
