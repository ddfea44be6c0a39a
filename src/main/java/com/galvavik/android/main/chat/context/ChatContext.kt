/*
 * Declares the operations a chat screen relies on: user-info lookups, read, unread and mute state,
 * sending, withdrawing and deleting messages, paged history and range queries, and loading and
 * teardown hooks. Suspending members return results directly, while send, withdraw and user-info
 * fetches report through callbacks.
 */
package com.galvavik.android.main.chat.context

import base.BaseContext
import app.event.callback.ValueCallback
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.login.model.OptionalUserInfo

interface ChatContext : BaseContext {
    fun getCachedUserInfo(uid: Long): OptionalUserInfo?
    fun fetchUserInfo(uid: Long, callback: ValueCallback<OptionalUserInfo?>?)
    /**
     * Requires a callback, whereas fetchUserInfo above accepts null.
     */
    fun fetchUserInfoAsync(uid: Long, callback: ValueCallback<OptionalUserInfo?>)

    suspend fun loadReadMessage(convId: String)
    suspend fun markConversationRead(convId: String)

    fun deleteMessage(gimMessage: GimMessage, callback: Runnable? = null)
    fun withDrawMessage(gimMessage: GimMessage, callback: DataCallback<GimMessage>?)

    fun refreshConversations()

    fun unblockUser(uid: Long)
    fun removeFriend(uid: String)

    /**
     * Omitting pageSize requests 50 messages starting from fromTimestamp.
     */
    suspend fun loadHistoryMessage(convId: String, fromTimestamp: Long, pageSize: Int = 50): List<GimMessage>

    fun dispose()

    fun showLoading(show: Boolean)
    fun reloadData()

    /**
     * Nullable, so callers must treat null apart from false.
     */
    fun isConversationMuted(convId: String): Boolean?
    fun sendMessage(
        gimMessage: GimMessage,
        isRetry: Boolean,
        callback: SendCallback
    )
    suspend fun clearUnreadCount(convId: String)
    suspend fun getMessagesInRange(convId: String, fromTimestamp: Long, toTimestamp: Long): List<GimMessage>

    suspend fun getMessageBySeq(convId: String, chatSeq: Long): GimMessage?
    suspend fun updateMessage(gimMessage: GimMessage)
    suspend fun addMessage(gimMessage: GimMessage)
    suspend fun onReceiveC2CMessage(gimMessage: GimMessage)
}
