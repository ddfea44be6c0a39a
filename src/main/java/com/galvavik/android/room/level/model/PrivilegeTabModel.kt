package com.galvavik.android.room.level.model

/**
 * One level tab of the room level center: its tab id, the level and the tab's title.
 */
data class PrivilegeTabModel(
    val tabId: Int,
    val level: Int,
    val tabName: String,
)
