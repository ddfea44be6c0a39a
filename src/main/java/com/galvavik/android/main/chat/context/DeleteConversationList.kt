/*
 * Deletes several conversations of one talk type with a single call to
 * ChatUtils.deleteConversationList.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.utils.ChatUtils

internal suspend fun deleteConversationList(convIdList: List<String>, talkType: TalkType) {
    ChatUtils.deleteConversationList(convIdList, talkType)
}
