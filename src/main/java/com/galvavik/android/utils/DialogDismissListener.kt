/*
 * DialogInterface that DialogQueue hands to each dialog it shows. On cancel or dismiss it clears
 * DialogQueue.isShowing at once, then after 200 ms on the queue's main-thread handler it asks
 * DialogQueue to show the next dialog.
 */
package com.galvavik.android.utils

import android.content.DialogInterface

/**
 * 监听 Dismiss 方法
 */
class DialogDismissListener : DialogInterface {
    override fun cancel() {
        DialogQueue.isShowing = false
        DialogQueue.handler.postDelayed({ onCancelDelayed() }, 200)
    }

    override fun dismiss() {
        DialogQueue.isShowing = false
        DialogQueue.handler.postDelayed({ onDismissDelayed() }, 200)
    }

    private fun onCancelDelayed() {
        DialogQueue.onDialogDismissed()
    }

    private fun onDismissDelayed() {
        DialogQueue.onDialogDismissed()
    }
}
