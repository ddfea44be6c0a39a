package com.galvavik.android.room.inputpanel.viewmodel

/**
 * Where a bullet chat goes, as the bulletChatType sent with it: to this room or to the whole
 * region. Default (0) sends no bullet chat.
 */
enum class InputMode(val type: Int) {
    Default(0),
    Room(1),
    Region(2),
}
