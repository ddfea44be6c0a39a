/*
 * Loads a session's newest message from the repository and passes it to saveMessage before
 * returning it; returns null if either is missing.
 */
package com.lanvalix.gim.sdk.im.conversation

import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message

internal suspend fun getLastMessageFromDb(
    sessionId: String,
    talkType: TalkType
): Message? {
    return ConversationManager.messageRepository()?.getLastMessage(sessionId, talkType)?.apply {
        ConversationManager.saveMessage(this)
    }
}
