/*
 * Loads stored messages for the current peer, either within a time range or from a timestamp,
 * wraps each in a UI bean with the matching user info, and passes the list to processHistoryData
 * on the IO dispatcher.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine task to load history messages
 */
suspend fun loadHistoryDataTask(
    toTime: Long?,
    fromTimestamp: Long,
    activity: SingleChatActivity,
    localChatContext: ChatContext,
    callback: Runnable,
    isInit: Boolean
) {
    val messages = if (toTime != null) {
        // A range needs fromTimestamp above toTime. For example, toTime 200 with fromTimestamp 150
        // skips the query, and the callback flow still runs on the main thread.
        if (fromTimestamp <= toTime) {
            activity.logMessage("load range , but fromTime($fromTimestamp) <= toTime($toTime)")
            withContext(Dispatchers.Main) {
                activity.loadHistoryCallbackFlow(callback)
            }
            return
        }
        localChatContext.getMessagesInRange(SingleChatActivity.getPeerUidOf(activity).toString(), toTime, fromTimestamp)
    } else {
        localChatContext.loadHistoryMessage(SingleChatActivity.getPeerUidOf(activity).toString(), fromTimestamp)
    }
    val messageCount = messages.size
    activity.logMessage("load all msg, fromTimestamp: $fromTimestamp, toTime: $toTime, count:$messageCount")
    val list: MutableList<UIMessageBean> = ArrayList()
    for (message in messages) {
        // Gift messages choose the side by type and ignore isSelf: SEND_GIFT gets self info and
        // RECV_GIFT gets the peer's. Other types follow isSelf.
        val target = if (message.elemType == ChatCode.SEND_GIFT.code) {
            activity.selfInfo
        } else if (message.elemType == ChatCode.RECV_GIFT.code) {
            activity.userInfo
        } else if (message.isSelf) {
            activity.selfInfo
        } else {
            activity.userInfo
        }
        ChatUtils.updateQuoteMessageLatestState(message)
        list.add(UIMessageBean(message, target))
    }
    withContext(Dispatchers.IO) {
        processHistoryData(activity, list, isInit, callback)
    }
}
