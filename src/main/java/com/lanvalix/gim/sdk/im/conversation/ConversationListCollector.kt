/*
 * Forwards each emitted conversation list to every listener's onConversationListChange while
 * holding ConversationManager.LOCK.
 */
package com.lanvalix.gim.sdk.im.conversation

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.GimConversation
import kotlinx.coroutines.flow.FlowCollector

/**
 * 会话列表 Flow 的收集器:收到新的会话列表后,在同步块中通知所有监听者。
 */
internal object ConversationListCollector : FlowCollector<List<GimConversation>> {
    override suspend fun emit(value: List<GimConversation>) {
        notifyListChanged(value)
    }

    private fun notifyListChanged(list: List<GimConversation>) {
        // Listeners run on the collecting coroutine's thread and hold the lock until all of them
        // return.
        synchronized(ConversationManager.LOCK) {
            GimLog.im.i("conversation list change, size: ${list.size}")
            ConversationManager.listeners.forEach {
                it.onConversationListChange(list)
            }
        }
    }
}
