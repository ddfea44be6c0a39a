package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.galvavik.android.widget.BottomOptionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unpins the conversation with the peer, then shows the result on the main thread.
 */
internal suspend fun SingleChatActivity.pinOptionCancelFlow(dialog: BottomOptionDialog) {
    val userId = getUserUid().toString()
    GimConversationManager.getInstance().pinConversation(userId, false)
    // The toast and dialog refresh are UI work, so they run on Main after the unpin call.
    withContext(Dispatchers.Main) {
        pinOptionDismissFlow(dialog)
    }
}
