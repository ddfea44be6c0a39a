/*
 * Runs on the IO dispatcher: it refreshes the quoted-message state of every incoming message, then
 * merges the batch into the chat list with the caller's flags.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.chat.MessageItem
import com.galvavik.android.main.chat.utils.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 合并数据集至聊天消息列表
 */
internal suspend fun GroupChatDetailViewModel.addToMsgList(
    newMsgList: List<MessageItem.MsgInfo>,
    isAddToLast: Boolean,
    isReplaceAll: Boolean
) = withContext(Dispatchers.IO) {
    newMsgList.forEach {
        ChatUtils.updateQuoteMessageLatestState(
            it.msg
        )
    }
    // This merge runs only after the loop above, so each message's quote state has already been
    // updated when it is merged.
    mergeMsgList2(newMsgList, isAddToLast, isReplaceAll)
}
