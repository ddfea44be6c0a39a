package com.galvavik.android.room

import com.galvavik.android.room.pk.RoomPkResultDialog
import kotlinx.coroutines.delay

internal suspend fun showRoomPkResultDialog(roomPkResultDialog: RoomPkResultDialog, activity: BaseLantaRenActivity) {
    // Waits 300 ms first, and cancelling the coroutine here skips the dialog.
    delay(300)
    roomPkResultDialog.show(activity.supportFragmentManager, activity.dialogTag)
}
