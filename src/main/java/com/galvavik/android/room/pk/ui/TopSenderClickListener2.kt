/*
 * On click, finds the PK context for the status view and shows the top sender's profile; the uid
 * is null when sender is null.
 */
package com.galvavik.android.room.pk.ui

import android.view.View
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender

class TopSenderClickListener2(val view: RoomPKStatusView, val sender: TeamPkTopSender?) :
    (View) -> Unit {
    override fun invoke(clickedView: View) {
        val roomContext = RoomPKStatusView.getPkContext(view)
        roomContext?.showUserProfile(sender?.uid, roomContext, RoomPKStatusView.getHostActivity(view))
    }
}
