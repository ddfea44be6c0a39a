/*
 * Codes identifying which user list a dialog shows.
 */
package com.galvavik.android.room.ui.adapter

enum class DialogType(val code: Int) {
    OnlineUser(1),//在线用户
    ShareUser(2),//分享用户
    FansList(3)
}
