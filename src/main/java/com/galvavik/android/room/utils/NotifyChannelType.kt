/*
 * Channel kinds, whose constant names NotifyChannelHelper uses as both channel id and channel
 * name.
 */
package com.galvavik.android.room.utils

/**
 * 通知渠道 id、name
 */
enum class NotifyChannelType {
    VOICE_ROOM,
}
