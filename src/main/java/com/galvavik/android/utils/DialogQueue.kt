/*
 * Shows BaseFeaturedDialogFragment instances one at a time in queue order. enqueue appends and
 * enqueueFirst prepends, and both try to show a dialog at once; showNextDialog does nothing while
 * isShowing is true. When the shown dialog is dismissed, cancelled or destroyed, isShowing is
 * cleared. After 200 ms on the main looper, the next queued dialog is then polled and shown.
 */
package com.galvavik.android.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.base.widget.dialog.BaseFeaturedDialogFragment
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * dialog 调度工具类，通过队列方式调度，当一个dialog dismiss 后调度下一个
 */
object DialogQueue {
    private const val TAG = "DialogShowUtils"
    private val queue: LinkedList<DialogModel> = LinkedList<DialogModel>()
    internal val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Shared with DialogDismissListener; it is set right after a successful show and cleared when
     * that dialog reports dismiss, cancel or destroy.
     */
    internal var isShowing = false

    /**
     * dialog 消失回调"成功",调用此方法，触发另一个dialog展示
     */
    fun onDialogDismissed() {
        showNextDialog()
    }

    private fun showNextDialog() {
        Log.d(TAG, "showNextDialog, isShow:" + isShowing + ", size:" + queue.size)
        if (isShowing || queue.isEmpty()) {
            return
        }

        queue.poll()?.let { model ->
            val dialog = model.dialog
            val tag = model.tag
            val manager = model.manager
            Log.d(TAG, "showNextDialog: $dialog,tag:$tag,manager:$manager")
            dialog.setDestroyCallback {
                scheduleNext()
            }
            dialog.onDismiss(DialogDismissListener())
            // If the FragmentManager has been collected, this dialog is skipped and the next one is
            // tried.
            val fm = manager.get()
            if (fm != null) {
                dialog.show(fm, tag)
                isShowing = true
            } else {
                // Each pass polls one entry, so this recursion ends once a live manager is found
                // or the queue is empty.
                showNextDialog()
            }
        }
    }

    private fun scheduleNext() {
        isShowing = false
        handler.postDelayed({ showNextDelayed() }, 200)
    }

    private fun showNextDelayed() {
        showNextDialog()
    }

    fun enqueue(
        dialog: BaseFeaturedDialogFragment,
        manager: WeakReference<FragmentManager?>,
        tag: String
    ) {
        Log.d(TAG, "add: $dialog,tag:$tag,manager:$manager")
        queue.offer(DialogModel(dialog, tag, manager))
        Log.d(TAG, "add, size:" + queue.size)
        showNextDialog()
    }

    fun enqueueFirst(
        dialog: BaseFeaturedDialogFragment,
        manager: WeakReference<FragmentManager?>,
        tag: String
    ) {
        Log.d(TAG, "add: $dialog,tag:$tag,manager:$manager")
        // The new dialog goes to the head so it is shown next, but it does not replace a dialog
        // already on screen.
        queue.offerFirst(DialogModel(dialog, tag, manager))
        Log.d(TAG, "add, size:" + queue.size)
        showNextDialog()
    }
}
