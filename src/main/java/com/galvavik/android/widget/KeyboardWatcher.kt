/*
 * Detects when an activity's soft keyboard shows or hides. On every global layout of the decor
 * view, it measures how much of the root view's height lies below the visible window frame.
 * Watchers are cached per activity in a weak map through of or with, so repeated calls share one
 * watcher and its listeners. Callbacks fire only on a flip between shown and hidden. When the
 * decor view detaches, the watcher unhooks itself and leaves the cache.
 */
package com.galvavik.android.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.util.WeakHashMap

/**
 * Tells when the soft keyboard of an activity shows or hides: the window's visible frame is
 * checked on each layout, and the keyboard counts as shown while it covers more than a quarter of
 * the window. One watcher per activity.
 */
class KeyboardWatcher private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface KeyboardListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    interface OnKeyboardListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    private val decorView: View = activity.window.decorView
    private val listeners = mutableListOf<KeyboardListener>()
    private var onKeyboardListener: OnKeyboardListener? = null
    private var shown = false

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardWatcher)
                // Removing by value drops this watcher's cache entry, so a later call to of builds
                // a fresh watcher.
                watchers.values.remove(this@KeyboardWatcher)
            }
        })
    }

    fun addListener(listener: KeyboardListener): KeyboardWatcher {
        listeners.add(listener)
        return this
    }

    /** The single OnKeyboardListener; null removes it. */
    fun setListener(listener: OnKeyboardListener?): KeyboardWatcher {
        onKeyboardListener = listener
        return this
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val height = decorView.rootView.height
        // For example, a root height of 2000 and a frame bottom of 1200 leave 800 covered, which
        // is over 500, so the keyboard counts as shown. A zero height never counts as shown.
        val nowShown = height > 0 && height - frame.bottom > height / 4
        if (nowShown == shown) return
        shown = nowShown
        if (shown) {
            // Iterating over a copy lets a listener add listeners during the callback.
            listeners.toList().forEach { it.onKeyboardShown() }
            onKeyboardListener?.onKeyboardShow()
        } else {
            listeners.toList().forEach { it.onKeyboardHidden() }
            onKeyboardListener?.onKeyboardHide()
        }
    }

    companion object {
        private val watchers = WeakHashMap<Activity, KeyboardWatcher>()

        @JvmStatic
        fun of(activity: Activity): KeyboardWatcher =
            watchers.getOrPut(activity) { KeyboardWatcher(activity) }

        @JvmStatic
        fun with(activity: Activity): KeyboardWatcher = of(activity)
    }
}
