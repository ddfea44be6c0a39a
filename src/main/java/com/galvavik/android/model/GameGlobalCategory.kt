package com.galvavik.android.model

/**
 * The places of the app that show a game list, by the location code the server sends.
 */
enum class GameGlobalCategory(val code: Int) {
    Aggregation(1),
    Message(2),
    Room(3),
    Party(4),
    OperateGameRoom(5),
}
