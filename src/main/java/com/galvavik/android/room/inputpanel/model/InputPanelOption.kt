package com.galvavik.android.room.inputpanel.model

import unnamed.UserBrief

/**
 * A request to the room's input panel; atUserList holds the users to mention when showing with
 * mentions.
 */
data class InputPanelOption(
    val code: InputPanelOptionType,
    val atUserList: List<UserBrief>? = null,
)
