package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * Update the pending audio message with the given id in the UI
 */
fun refreshAudioMessage(activity: SingleChatActivity, messageId: Long, message: GimMessage) {
    // Finds the bean appended by appendAudioMessage through the same local id.
    activity.chatAdapter.updateMessageById(messageId, message)
}
