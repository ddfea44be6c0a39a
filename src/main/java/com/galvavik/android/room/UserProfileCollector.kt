/*
 * Collects user ids and opens a profile dialog for each id against the current room context.
 */
package com.galvavik.android.room

import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileCollector(private val activity: BaseLantaRenActivity) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        showUserProfile(value)
    }

    private fun showUserProfile(id: Long) {
        // When lantaRenContext() returns null, the id is ignored and no dialog is shown.
        activity.lantaRenContext()?.let {
            LantaRenUserProfileDialog().setRoomArgs(id, it, 1062)
                .showInActivity(activity, "LantaRenUserProfileDialog")
        }
    }
}
