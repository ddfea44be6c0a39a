/*
 * Suspends one second, then hands the upgrade dialog to DialogQueue with the activity's fragment
 * manager and tag.
 */
package com.galvavik.android.main

import com.galvavik.android.setting.dialog.AppUpgradeDialog
import com.galvavik.android.utils.DialogQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

internal suspend fun showAppUpgradeDialogAfterDelayAlt(dialog: AppUpgradeDialog, activity: MainActivity) {
    // The dialog is never queued if the coroutine is cancelled here.
    delay(1000)
    DialogQueue.enqueue(
        dialog,
        WeakReference(activity.supportFragmentManager),
        activity.dialogTag()
    )
}
