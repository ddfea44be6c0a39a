package com.galvavik.android.model

/**
 * Where a group of games shows; [code] is the location the server gives a GameGlobalConfig.
 */
enum class GameGlobalCategory(val code: Int) {
    Aggregation(1),
    Message(2),
    Room(3),
    Party(4),
    OperateGameRoom(5)
}
