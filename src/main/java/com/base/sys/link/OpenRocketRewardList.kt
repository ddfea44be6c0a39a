/*
 * Shows the rocket reward receive list for the current voice room, found through the application's
 * ROOM_VOICE module context, passing the room notice, the VJ profile uid and the link's rocketId
 * and level.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.room.rocket.dialog.RocketRewardReceiveListDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext

fun Uri.openRocketRewardList(activity: FragmentActivity) {
    val roomContext = GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
    val roomNotice = roomContext?.getRoomNotice()
    val rocketUid = roomContext?.getRoomInfo()?.getVjInfo()?.getUserProfile()?.getUid()
    // A missing rocketId or level passes null to the dialog, while a non-numeric one throws
    // NumberFormatException.
    val rocketId = getQueryParameter("rocketId")?.toInt()
    val level = getQueryParameter("level")?.toInt()
    (roomContext ?: return)
    RocketRewardReceiveListDialog(
        roomNotice.orEmpty(),
        rocketUid,
        rocketId,
        level,
        {
            // Tapping an entry opens that user's profile dialog, bound to the same room context.
            LantaRenUserProfileDialog().setRoomArgs(it, roomContext, 0).showDialog(activity, "")
        },
    ).showDialog(activity, "")

}
