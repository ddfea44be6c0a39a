/*
 * Kotlin helpers for views: click wiring through ViewActionListener, a one-shot click listener,
 * bulk listener assignment, and PAGImageView/PAGView loading and release.
 */
package com.base.widget.view

import android.view.View
import click.ViewActionListener
import org.libpag.PAGImageView
import org.libpag.PAGView

infix fun View.setOnClickFunction(action: (View) -> Unit) {
    setOnClickListener(object : ViewActionListener {
        // The clicked view is passed to the lambda; the id argument is ignored.
        override fun onViewClick(v: View, id: Int) {
            action(v)
        }
    })
}

/** [View.setOnClickFunction] on [view], in the call form; a null view is left alone. */
@JvmName("setOnClickFunctionOn")
fun setOnClickFunction(view: View?, action: (View) -> Unit) {
    view?.setOnClickFunction(action)
}

fun View.setOnClickOnce(action: (View) -> Unit) {
    // The flag is captured per call. Calling setOnClickOnce again installs a new listener with a
    // fresh flag.
    var clicked = false
    setOnClickListener {
        if (clicked) return@setOnClickListener
        clicked = true
        action(it)
    }
}

fun PAGImageView.setPagPath(newPath: String) {
    // Skips setPath when the path is unchanged, so an already loaded file is not loaded again.
    if (newPath != this.path) {
        setPath(newPath)
    }
}

fun setOnClickListeners(listener: View.OnClickListener?, vararg views: View?) {
    // Null views are skipped. A null listener clears the listener on every view given.
    views.asSequence()
        .filterNotNull()
        .forEach { it.setOnClickListener(listener) }
}

/**
 * The default repeat count -1 is passed straight to setRepeatCount. The path, the repeat count and
 * then play() are applied in that order.
 */
fun PAGImageView.loadAsset(name: String, repeatCount: Int = -1) {
    setPagPath("assets://$name")
    setRepeatCount(repeatCount)
    play()
}

fun PAGView.releasePag() {
    // Playback stops before the composition and path are cleared and the cache is freed.
    stop()
    setComposition(null)
    setPath(null)
    freeCache()
}

fun setOnClickAction(view: View, action: View.OnClickListener) {
    // Routes a plain OnClickListener through the ViewActionListener wrapper instead of setting it
    // directly.
    view.setOnClickFunction { action.onClick(it) }
}
