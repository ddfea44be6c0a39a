package com.galvavik.android.room.level.model

/**
 * The kinds of room level privilege cards.
 */
enum class PrivilegeItemType {
    ON_LINE_NUMBER,
    ADMIN_NUMBER,
    ROOM_BG,
    ROOM_SEAT_MODEL,
    ROOM_MEMBER_COUNT,
}
