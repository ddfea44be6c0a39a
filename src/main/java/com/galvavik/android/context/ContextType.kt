/*
 * Gives each context kind a fixed integer code, exposed as value.
 */
package com.galvavik.android.context

enum class ContextType(val value: Int) {



    HOME_CONTEXT(0x1000),
    FEED_CONTEXT(0x1001),
    CHAT_CONTEXT(0x1002),
    PROFILE_CONTEXT(0x1003),



    ROOM_VOICE(0x2001),



    VIDEO_MATCH(0x3001)
}
