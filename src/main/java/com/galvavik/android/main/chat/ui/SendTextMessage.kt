/*
 * Builds a text message to the peer with the current quote, shows it as in progress on the main
 * thread, then sends it.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SingleChatActivity.sendTextMessage(text: String, isFastReply: Boolean) {
    // A null message ends the call before anything is shown or sent.
    val msg = ChatMessageBuilder.createTextMessage(text, SingleChatActivity.getPeerUidOf(this).toString(), isFastReply = isFastReply, quoteMsg = chatQuote) ?: return
    withContext(Dispatchers.Main) {
        this@sendTextMessage.addProgressMessage(msg)
    }
    // Runs after the quote was captured into the message.
    deleteQuote()
    sendMessage(msg, isFastReply = isFastReply)
}
