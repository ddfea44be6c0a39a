package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SingleChatActivity.addSentPhoto(id: Long, gimMsg: GimMessage) {
    // The adapter is only touched on the main thread, since callers may run on another dispatcher.
    withContext(Dispatchers.Main){
        // chatAdapter is lateinit; nothing to update while it has not been set up
        val adapter = try {
            chatAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        adapter?.updateMessageById(id, gimMsg)
    }
}
