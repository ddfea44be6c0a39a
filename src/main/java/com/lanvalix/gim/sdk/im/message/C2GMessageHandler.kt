/*
 * Handles group (C2G) messages by implementing MessageService on top of a set of use cases that
 * all share one C2GRemoteDataSource and one DbRepository. Properties are built top to bottom, so
 * each use case appears after the ones it takes. Live messages go through the receive use case,
 * whose callback passes group system types to GroupManagerImpl notifiers, and an offline fetch
 * ends by replaying and clearing messages held in the group cache. History calls pick the older or
 * newer loader from LoadHistoryMode, and most other calls forward their arguments to one use case
 * each.
 */
package com.lanvalix.gim.sdk.im.message

import app.group2.GroupManagerImpl
import app.im.group.C2cMessageSender
import app.im.group.GroupMsgReadReporter
import app.im.group.GroupMsgSegmentFetcher
import app.im.group.GroupMsgWithdrawer
import app.im.group.LostMsgReporter
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.usecase.ConversationUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GFetchMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GHistoryMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GMsgReadUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GMsgSpaceUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GReceiveMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GSendMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GWithdrawUseCase
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.db.DbDelegateManager
import gim.cache.CacheHub
import im.storage.entity.SessionReadSeq

class C2GMessageHandler : MessageService {

    /**
     * These two instances are handed to every wrapper and use case below, so all of them share the
     * same remote source and repository.
     */
    private val remoteDataSource = C2GRemoteDataSource()
    private val dbRepository = DbRepository()

    // 1. 先定义所有的 DataSources（依赖底层数据源）
    private val sendDataSource = C2cMessageSender(remoteDataSource)
    private val msgSpaceDataSource = LostMsgReporter(remoteDataSource)
    private val withdrawDataSource = GroupMsgWithdrawer(remoteDataSource)
    private val fetchDataSource = GroupMsgSegmentFetcher(remoteDataSource)
    private val msgReadDataSource = GroupMsgReadReporter(remoteDataSource)

    // 2. 先初始化被依赖的 UseCase（底层 UseCase）
    private val conversationUseCase = ConversationUseCase()
    /**
     * Declared ahead of the receive and withdraw use cases that take it; Kotlin runs property
     * initializers in order, so moving it lower would pass them an uninitialized null.
     */
    private val msgSpaceUseCase = C2GMsgSpaceUseCase(msgSpaceDataSource)

    // 3. 再初始化其他依赖的 UseCase
    private val sendMsgUseCase = C2GSendMsgUseCase(sendDataSource, dbRepository)
    private val receiveMsgUseCase = C2GReceiveMsgUseCase(dbRepository, msgSpaceUseCase)
    /**
     * Takes receiveMsgUseCase and is itself taken by fetchMsgUseCase, which in turn feeds the
     * history use case, and that chain fixes the order of these lines.
     */
    private val withdrawUseCase =
        C2GWithdrawUseCase(withdrawDataSource, msgSpaceUseCase, receiveMsgUseCase,dbRepository)
    private val fetchMsgUseCase =
        C2GFetchMsgUseCase(fetchDataSource, dbRepository, withdrawUseCase, conversationUseCase)

    // 4. 最后初始化高层 UseCase
    private val historyMsgUseCase =
        C2GHistoryMsgUseCase(dbRepository, fetchMsgUseCase)
    private val msgReadUseCase = C2GMsgReadUseCase(msgReadDataSource, dbRepository)



    private fun getMessageDb() = DbDelegateManager.getInstance().delegate

    // 拉取结束之后执行缓存之后的在线消息
    private suspend fun execPendingOnlineMsgs() {
        GimLog.group.i("execute group pending online msgs")
        // Each pending message goes through handleMessage, the same path as a live one, so it is
        // received and dispatched in the order the cache returns them.
        CacheHub.instance.groupCache.getPendingMessages().forEach {
            handleMessage(it)
        }
        // Clearing runs only after every replay returns, so an exception from handleMessage leaves
        // the cache untouched.
        CacheHub.instance.groupCache.clearMessages()
    }

    private suspend fun dispatchMessage(message: Message) {
        // A message without a session id is dropped with no notification.
        val sessionID = message.sessionID ?: return
        // Each listed type hands the session id and raw body to one GroupManagerImpl notifier, for
        // example 503 reaches notifyMemberJoined; every other type, 507 included, is ignored here.
        when (message.msgType) { //500 - 599 群系统消息
            500 -> {
                GroupManagerImpl.notifyGroupCreated(sessionID, message.bodyData)
            }

            501 -> {
                GroupManagerImpl.notifyGroupDestroyed(sessionID, message.bodyData)
            }

            502 -> {
                GroupManagerImpl.notifyGroupInfoUpdated(sessionID, message.bodyData)
            }

            503 -> {
                GroupManagerImpl.notifyMemberJoined(sessionID, message.bodyData)
            }

            504 -> {
                GroupManagerImpl.notifyMemberLeft(sessionID, message.bodyData)
            }

            505 -> {
                GroupManagerImpl.notifyMemberInfoChanged(sessionID, message.bodyData)
            }

            506 -> {
                GroupManagerImpl.notifyMemberKicked(sessionID, message.bodyData)
            }

            508 -> {
                GroupManagerImpl.notifyOwnerTransferred(sessionID, message.bodyData)
            }

            else -> {}
        }
    }

    override suspend fun loadMessagesSince(convId: String, fromTimestamp: Long, pageSize: Int): List<GimMessage> {
        return emptyList()
    }

    override suspend fun saveMessage(message: Message) {
        // When the delegate is null the update is skipped and no error is raised.
        getMessageDb()?.updateMessage(message)
    }

    override suspend fun resetState() {
    }

    override suspend fun loadConversationHistory(
        convId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        // Only MODE_OLDER takes the older path; any other mode loads newer messages from the same
        // anchor.
        if (loadHistoryMode == LoadHistoryMode.MODE_OLDER) {
            historyMsgUseCase.loadOlderHistoryMessage(convId, lastMsg, pageSize, callback)
            return
        }
        historyMsgUseCase.loadNewerHistoryMessage(convId, lastMsg, pageSize, callback)
    }

    override suspend fun observeMessageUpdates(
        targetId: String,
        callback: suspend (SessionReadSeq) -> Unit
    ) {

    }

    override suspend fun withdrawMessage(withdrawCmd: Message, isOnlineMsg: Boolean) {
        withdrawUseCase.handleWithdrawCmd(withdrawCmd, isOnlineMsg)
    }

    override suspend fun updateReadStatus(
        myUid: String?,
        targetUid: String?,
        readSeq: Long,
        receivedUnreadSeq: Long,
        onUpdateFinish: suspend (ss: SessionReadSeq) -> Unit
    ) {

    }

    override suspend fun markMessagesRead(targetId: String, seq: Long) {
        msgReadUseCase.reportRead(targetId, seq)
    }

    override suspend fun loadHistoryFromSeq(
        convId: String,
        chatSeq: Long,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        // Same branching as loadConversationHistory, but the anchor is a chat sequence number
        // instead of a message.
        if (loadHistoryMode == LoadHistoryMode.MODE_OLDER) {
            historyMsgUseCase.loadOlderHistoryMessage(convId, chatSeq, pageSize, callback)
            return
        }
        historyMsgUseCase.loadNewerHistoryMessage(convId, chatSeq, pageSize, callback)
    }

    override suspend fun saveChatInfoList(infoList: List<ChatInfo>) {
        TODO("Not yet implemented")
    }

    override suspend fun loadMessagesInRange(
        groupId: String,
        fromTimestamp: Long,
        toTimestamp: Long,
        channel: Int
    ): List<GimMessage> {
        // The range and channel go to the history use case unchanged and its list is returned as
        // is.
        return historyMsgUseCase.loadGroupHistoryMessageByRange(
            groupId,
            fromTimestamp,
            toTimestamp,
            channel
        )
    }

    override suspend fun reportMsgRead(list: List<ReportMsgReadInfo>) {

    }

    override suspend fun sendMessage(
        gimMsg: GimMessage,
        callback: SendCallback?
    ) {
        sendMsgUseCase.sendMessage(gimMsg, callback)
    }

    override suspend fun sendMultiMessage(
        messageData: MessageData,
        uid: String,
        transExtData: ByteArray?,
        msgTime: Long,
        toUids: List<String>,
        msgMap: Map<String, GimMessage>,
        chatSign: ByteArray,
        callback: DataCallback<List<GimMessage>>?
    ) {

    }

    //上线消息接收
    override suspend fun handleMessage(message: Message) {
        // Dispatch is passed as a callback, so group notifications fire only if and when
        // receiveMsgUseCase calls it.
        receiveMsgUseCase.handleMessage(message) {
            //消息分发
            dispatchMessage(message)
        }
    }

    override suspend fun <T> fetchOfflineMessages(infos: List<T>) {
        // The pending-message replay is the fetch use case's completion callback, so cached online
        // messages are handled only once that use case calls it.
        fetchMsgUseCase.fetchOfflineMessage(infos) {
            //执行挂起的在线消息
            execPendingOnlineMsgs()
        }
    }

    //撤回消息
    override suspend fun getOriginalMessage(
        originMessage: GimMessage,
        callback: DataCallback<GimMessage>?
    ) {
        // Despite the method name, the message and callback go to withdrawUseCase.withdrawMessage.
        withdrawUseCase.withdrawMessage(originMessage, callback)
    }
}
