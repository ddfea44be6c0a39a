/*
 * Declares the suspending operations a message handler offers for one kind of conversation:
 * sending, receiving live and offline messages, withdrawal, history paging, read state and
 * storage. C2GMessageHandler implements it for groups by delegating to use cases.
 */
package com.lanvalix.gim.sdk.im.message

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import im.storage.entity.SessionReadSeq

interface MessageService {

    suspend fun sendMessage(gimMsg: GimMessage, callback: SendCallback?)

    suspend fun sendMultiMessage(
        messageData: MessageData,
        uid: String, transExtData: ByteArray?, msgTime: Long,
        toUids: List<String>, msgMap: Map<String, GimMessage>,
        chatSign: ByteArray, callback: DataCallback<List<GimMessage>>?
    )

    /**
     * The group handler also calls this to replay cached online messages after an offline fetch.
     */
    suspend fun handleMessage(message: Message)

    //拉取离线消息
    suspend fun <T> fetchOfflineMessages(infos: List<T>)

    //撤回消息
    suspend fun getOriginalMessage(originMessage: GimMessage, callback: DataCallback<GimMessage>?)

    //撤回消息上线IM撤回处理
    suspend fun withdrawMessage(withdrawCmd: Message, isOnlineMsg: Boolean)

    //历史消息加载
    suspend fun loadConversationHistory(
        convId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    )

    //按seq加载历史消息
    suspend fun loadHistoryFromSeq(
        convId: String, chatSeq: Long,
        pageSize: Int, loadHistoryMode: LoadHistoryMode, callback: DataCallback<List<GimMessage>>?
    )

    //保存聊天信息列表
    suspend fun saveChatInfoList(infoList: List<ChatInfo>)

    /**
     * Unlike the callback-based history loaders above, these two return their list straight to the
     * suspended caller.
     */
    suspend fun loadMessagesSince(convId: String, fromTimestamp: Long, pageSize: Int): List<GimMessage>
    suspend fun loadMessagesInRange(
        convId: String,
        fromTimestamp: Long,
        toTimestamp: Long,
        channel: Int
    ): List<GimMessage>

    /**
     * The result arrives through the suspending onUpdateFinish callback, not a return value.
     */
    suspend fun updateReadStatus(
        myUid: String?, targetUid: String?, readSeq: Long,
        receivedUnreadSeq: Long, onUpdateFinish: suspend (ss: SessionReadSeq) -> Unit
    )

    /**
     * Reports one read seq for a single target, whereas reportMsgRead takes a batch of
     * ReportMsgReadInfo.
     */
    suspend fun markMessagesRead(targetId: String, seq: Long)
    suspend fun reportMsgRead(list: List<ReportMsgReadInfo>)

    suspend fun saveMessage(message: Message)
    /**
     * Updates are delivered to the suspending callback as SessionReadSeq values.
     */
    suspend fun observeMessageUpdates(targetId: String, callback: suspend (SessionReadSeq) -> Unit)
    suspend fun resetState()
}
