/*
 * Opens the profile of the stored top sender through the status view's PK context and host
 * activity; does nothing if that context is null.
 */
package com.galvavik.android.room.pk.ui

import android.view.View
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender

class TopSenderClickListener3(val view: RoomPKStatusView, val sender: TeamPkTopSender?) :
    (View) -> Unit {
    override fun invoke(clickedView: View) {
        val roomContext = RoomPKStatusView.getPkContext(view)
        roomContext?.showUserProfile(sender?.uid, roomContext, RoomPKStatusView.getHostActivity(view))
    }

}
