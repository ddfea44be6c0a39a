package com.galvavik.android.room.evvinor.type

/**
 * The options of the room tools dialog.
 */
enum class ToolsOption {
    LOCK,
    SEAT_MODELS,
    MUSIC,
    SCORE_BOARD,
    ROOM_PK,
    EFFECT_SHIELD,
    CLEAR_CHAT,
    RECALL_MEMBER,
}
