/*
 * Deletes one conversation of the given talk type by passing it straight to
 * ChatUtils.deleteConversation.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.utils.ChatUtils

internal suspend fun deleteConversation(convId: String, talkType: TalkType) {
    ChatUtils.deleteConversation(convId, talkType)
}
