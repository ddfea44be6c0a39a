package com.galvavik.android.room

import com.galvavik.android.room.pk.RoomTeamPkResultDialog
import kotlinx.coroutines.delay

internal suspend fun showRoomTeamPkResultDialog(roomTeamPkResultDialog: RoomTeamPkResultDialog, activity: BaseLantaRenActivity) {
    // Waits 300 ms first, and cancelling the coroutine here skips the dialog.
    delay(300)
    roomTeamPkResultDialog.show(activity.supportFragmentManager, activity.dialogTag)
}
