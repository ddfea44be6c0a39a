/*
 * Starts an @-mention of the card's user by posting an event that opens the input panel with that
 * user attached, then reports the click.
 */
package com.galvavik.android.room.ui.dialog

import app.inputpanel.InputPanelOptionHolder
import com.galvavik.android.room.bean.RoomMiniCard
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.model.InputPanelOptionType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import unnamed.UserBrief

fun LantaRenUserProfileDialog.sendAtUserInput(roomMiniCard: RoomMiniCard) {
    // The uid comes from the dialog and the nickname from the card; the nickname may be null.
    val userBrief = UserBrief.newBuilder()
        .setUid(uid)
        .setNickname(roomMiniCard.user_basic?.name)
        .build()
    EventBusProxy.post(
        InputPanelOptionHolder(
            InputPanelOption(
                InputPanelOptionType.INPUT_PANEL_SHOW_WITH_AT,
                listOf(userBrief)
            )
        )
    )
    AppEventReporter.reportChatroomMiniCardAtClick(
        uid.toString(),
        roomContext?.getRoomNotice() ?: ""
    )
}
