/*
 * Click callback that shows the top sender's user profile through the PK context that
 * RoomPKStatusView finds for the captured view.
 */
package com.galvavik.android.room.pk.ui

import android.view.View
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender

class TopSenderClickListener4(val view: RoomPKStatusView, val sender: TeamPkTopSender?) :
    (View) -> Unit {
    override fun invoke(clickedView: View) {
        val roomContext = RoomPKStatusView.getPkContext(view)
        roomContext?.showUserProfile(sender?.uid, roomContext, RoomPKStatusView.getHostActivity(view))
    }

}
