/*
 * Resolves the PK context and host activity from the status view on each click, then asks the
 * context to show the sender's profile.
 */
package com.galvavik.android.room.pk.ui

import android.view.View
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender

class TopSenderClickListener5(val view: RoomPKStatusView, val sender: TeamPkTopSender?) :
    (View) -> Unit {
    override fun invoke(clickedView: View) {
        val roomContext = RoomPKStatusView.getPkContext(view)
        roomContext?.showUserProfile(sender?.uid, roomContext, RoomPKStatusView.getHostActivity(view))
    }

}
