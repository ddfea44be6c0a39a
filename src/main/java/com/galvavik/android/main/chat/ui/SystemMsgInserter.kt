/*
 * Wraps a message with the self info and adds it to the chat adapter: a position above zero
 * inserts it there, while zero or less appends it.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.model.UIMessageBean

internal fun SingleChatActivity.insertSystemMessage(gimMessage: GimMessage, position: Int) {
    val uiMessageBean = UIMessageBean(gimMessage, selfInfo)
    if (position > 0) {
        chatAdapter.addMessageAt(uiMessageBean, position)
    } else {
        chatAdapter.appendMessage(uiMessageBean)
    }
}
