package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.BottomOptionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pins the conversation with the peer, refreshes the dialog on the main thread and reports the event.
 */
internal suspend fun SingleChatActivity.pinOptionFlow(dialog: BottomOptionDialog) {
    val userId = getUserUid().toString()
    GimConversationManager.getInstance().pinConversation(userId, true)
    // The pin call may run off the main thread, so the dialog refresh switches to Main.
    withContext(Dispatchers.Main) {
        dialog.dismissDialog()
    }
    AppEventReporter.reportMsgSetTop(userId, 1001)
}
