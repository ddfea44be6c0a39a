package com.base.sys.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val background by lazy { Executors.newCachedThreadPool() }

/** An owner is alive unless it is a finishing or destroyed activity or a fragment not added. */
internal fun isOwnerAlive(owner: Any?): Boolean = when (owner) {
    is Activity -> !owner.isFinishing && !owner.isDestroyed
    is Fragment -> owner.isAdded
    else -> true
}

/** Runs the block and swallows what it throws. */
fun safeRun(block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

/** Runs the block on the main thread: at once when already there, else posted. */
fun runOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) safeRun(block) else mainHandler.post { safeRun(block) }
}

/** As runOnUi, but only while the owner is alive. */
fun runOnUiSafely(owner: Any?, block: () -> Unit) = runOnUi {
    if (isOwnerAlive(owner)) block()
}

/** Posts the block to the main thread's queue; it runs only if the owner is still alive then. */
fun postSafely(owner: Any?, block: () -> Unit) {
    mainHandler.post { if (isOwnerAlive(owner)) safeRun(block) }
}

/** Runs the block on a background thread. */
fun runAsync(owner: Any?, block: () -> Unit) {
    background.execute { safeRun(block) }
}

/** Runs the block only while the fragment is added to its activity. */
fun Fragment.runWhenAdded(block: () -> Unit) {
    if (isAdded) safeRun(block)
}

/** Runs the block once, after the fragment's view has been laid out next. */
fun Fragment.onGlobalLayoutRun(block: () -> Unit) {
    val root: View = view ?: return
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (isAdded) safeRun(block)
        }
    })
}
