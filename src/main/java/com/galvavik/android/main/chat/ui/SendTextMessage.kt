package com.galvavik.android.main.chat.ui

import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns without posting or sending anything when the builder yields null.
 */
suspend fun SingleChatActivity.sendTextMessage(text: String, isFastReply: Boolean) {
    val msg = ChatMessageBuilder.buildMessage(text, SingleChatActivity.getPeerUidOf(this).toString(), isFastReply = isFastReply, quoteBean = quoteBean) ?: return
    // Posting waits on the main thread, so refresh and dispatch run only after the message is
    // shown.
    withContext(Dispatchers.Main) {
        this@sendTextMessage.postMessageOnMain(msg, this@sendTextMessage)
    }
    refreshChatState2()
    dispatchMessage(msg, isFastReply = isFastReply)
}
