package com.galvavik.android.room.level.model

/**
 * One privilege card of a room level page: which privilege, the level that grants it and the
 * room's current level (a card above it shows locked).
 */
data class PrivilegeItemModel(
    val privilegeItemType: PrivilegeItemType,
    val privilege: Privilege?,
    val roomLevel: Int,
    val currentRoomLevel: Int,
)
