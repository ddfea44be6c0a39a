package com.galvavik.android.main.chat.event

import com.galvavik.android.sys.EventBusProxy
import com.lanvalix.gim.sdk.model.message.GimMessage

/** A stored message changed (for example a quote was marked deleted) and open chats redraw it. */
class UpdateMessageEvent(val gimMessage: GimMessage) {
    fun post() = EventBusProxy.post(this)
}
