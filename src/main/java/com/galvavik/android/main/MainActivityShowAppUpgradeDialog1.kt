/*
 * Waits one second in the caller's coroutine, then queues the given upgrade dialog under the
 * activity's dialog tag.
 */
package com.galvavik.android.main

import com.galvavik.android.setting.dialog.AppUpgradeDialog
import com.galvavik.android.utils.DialogQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

internal suspend fun showAppUpgradeDialogAfterDelay(dialog: AppUpgradeDialog, activity: MainActivity) {
    // Cancelling the coroutine during this wait skips the enqueue.
    delay(1000)
    DialogQueue.enqueue(
        dialog,
        WeakReference(activity.supportFragmentManager),
        activity.dialogTag()
    )
}
