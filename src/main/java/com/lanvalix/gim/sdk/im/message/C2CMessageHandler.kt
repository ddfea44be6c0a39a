/*
 * Routes one-to-one chat operations from the MessageService interface to use cases that are built
 * once per handler over a single C2CRemoteDataSource and a single DbRepository. Receiving, read
 * reporting and offline fetching branch on whether multi-device unread is enabled, and that flag
 * is checked anew on every call. saveChatInfoList is the chat-info entry point: it seeds roam
 * state for every chat and requests roam messages for chats with no unread count. It then stores
 * the chats that have unread messages and fetches their offline messages. History loads read the
 * local database first and merge roam messages only when roam is available.
 */
package com.lanvalix.gim.sdk.im.message

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMsgReadRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMultiDeviceUnreadRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2COfflineMsgRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CReceiveMsgRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CRoamRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CSendRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CWithdrawRepository
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CHistoryMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CMsgReadUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CMultiDeviceUnreadUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2COfflineMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CReceiveMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CRoamUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CSendMsgUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2c.C2CWithdrawUseCase
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import im.storage.entity.SessionReadSeq

class C2CMessageHandler : MessageService {
    private val remoteDataSource =C2CRemoteDataSource()
    private val dbRepository = DbRepository()
    
    private val sendMsgRepository = C2CSendRepository(remoteDataSource)
    private val receiveMsgRepository = C2CReceiveMsgRepository(remoteDataSource)
    private val withdrawRepository = C2CWithdrawRepository(remoteDataSource)
    private val offlineMsgRepository = C2COfflineMsgRepository(remoteDataSource)
    private val msgReadRepository = C2CMsgReadRepository(remoteDataSource)
    private val multiDeviceUnreadRepository = C2CMultiDeviceUnreadRepository(remoteDataSource)
    private val roamRepository = C2CRoamRepository(remoteDataSource)

    /**
     * Property initializers run top to bottom, and Kotlin rejects a forward reference, so this
     * must stay above the offline and roam use cases that take it.
     */
    private val withdrawUseCase = C2CWithdrawUseCase(
        withdrawRepository,
        receiveMsgRepository,
        dbRepository
    )
    
    private val offlineMsgUseCase = C2COfflineMsgUseCase(
        offlineMsgRepository,
        dbRepository,
        multiDeviceUnreadRepository,
        withdrawUseCase
    )
    
    private val msgReadUseCase = C2CMsgReadUseCase(
        msgReadRepository
    )
    
    private val sendMsgUseCase = C2CSendMsgUseCase(
        sendMsgRepository,
        dbRepository
    )
    
    /**
     * Builds its own repository instance over the same remote data source, separate from the one
     * passed to offlineMsgUseCase.
     */
    private val multiDeviceUnreadUseCase = C2CMultiDeviceUnreadUseCase(
        C2CMultiDeviceUnreadRepository(remoteDataSource),
        dbRepository
    )
    
    /**
     * Takes the offline and multi-device use cases, so it must be declared after both.
     */
    private val receiveMsgUseCase = C2CReceiveMsgUseCase(
        receiveMsgRepository,
        dbRepository,
        offlineMsgUseCase,
        multiDeviceUnreadUseCase
    )

    private val historyMsgUseCase = C2CHistoryMsgUseCase(dbRepository)
    
    private val roamUseCase = C2CRoamUseCase(
        roamRepository,
        dbRepository,
        withdrawUseCase
    )




    /**
     * The alignment flag is read per message, so a change to the multi-device setting applies to
     * the next message.
     */
    override suspend fun handleMessage(message: Message) {
        handleReceivedMessage(message, multiDeviceUnreadUseCase.isMultiDeviceUnreadEnabled())
    }

    override suspend fun sendMessage(gimMsg: GimMessage, callback: SendCallback?) {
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
        sendMsgUseCase.batchSendMessage(messageData, uid, transExtData, msgTime, toUids, msgMap, chatSign, callback)
    }

    /**
     * With multi-device unread enabled, reads are reported as removals up to seq; otherwise a
     * plain read report is sent for targetId.
     */
    override suspend fun markMessagesRead(targetId: String, seq: Long) {
        if (multiDeviceUnreadUseCase.isMultiDeviceUnreadEnabled()) {
            multiDeviceUnreadUseCase.reportRemoveReadMsg(targetId, seq)
        } else {
            msgReadUseCase.reportMsgRead(targetId, seq)
        }
    }

    /**
     * Same branch as markMessagesRead, applied to a whole batch in one call.
     */
    override suspend fun reportMsgRead(list: List<ReportMsgReadInfo>) {
        if (multiDeviceUnreadUseCase.isMultiDeviceUnreadEnabled()) {
            multiDeviceUnreadUseCase.batchReportRemoveReadMsg(list)
        } else {
            msgReadUseCase.batchReportMsgRead(list)
        }
    }

    /**
     * The cast is not checked element by element because of erasure, so a list of any other type
     * fails only later, when an element is used as Chat. The lambda receives a uid and drains that
     * uid's pending receive queue.
     */
    override suspend fun <T> fetchOfflineMessages(infos: List<T>) {
        @Suppress("UNCHECKED_CAST")
        offlineMsgUseCase.fetchOfflineMessage(infos as List<Chat>) { uid ->
            receiveMsgUseCase.handlePendingMsgQueue(uid)
        }
    }

    override suspend fun saveChatInfoList(infoList: List<ChatInfo>) {
        // An empty list clears the multi-device unread messages and returns before any roam or
        // offline fetch.
        if (infoList.isEmpty()) {
            GimLog.msg.i("no offline chat info, update offline msg cursor")
            multiDeviceUnreadUseCase.clearMessages()
            return
        }

        GimLog.msg.i("receive c2c chat info, size ${infoList.size}, $infoList")


        // Roam completion times are seeded for every chat before the fetch, not only for the chats
        // sent to roam.
        if (roamUseCase.isRoamAvailable()) {
            infoList.forEach {
                C2CRoamManager.initRoamCompleteTime(it.fromUid, it.latestRambleTime)
            }

            val roamInfoList = mutableListOf<ChatInfo>()
            infoList.forEach {
                // Example: chats with unread 0, 2 and 5 send the first to roam and the other two
                // to the offline path below. A chat with a negative count joins neither list.
                if (it.unread == 0) {
                    roamInfoList.add(it)
                }
            }
            roamUseCase.fetchRoamMessageOnLogin(roamInfoList)
        }


        val infos = infoList.filter { it.unread > 0 }
        offlineMsgUseCase.saveChatInfos(infos)

        GimLog.msg.i("offline c2c chat info, size ${infos.size}, $infos")

        // Without multi-device unread, every fetch starts from cursor 0. With it, each chat
        // resumes from its locally aligned cursor.
        val chats = if (!multiDeviceUnreadUseCase.isMultiDeviceUnreadEnabled()) {
            infos.map { info ->
                Chat(info.fromUid, 0)
            }
        } else {
            infos.map { info ->
                val fromUid = info.fromUid
                val localSeq = multiDeviceUnreadUseCase.getAlignMsgCursor(fromUid)
                Chat(fromUid, localSeq)
            }
        }

        // Calls this handler's own fetchOfflineMessages with a List<Chat>, so the unchecked cast
        // there holds on this path.
        fetchOfflineMessages(chats)
    }

    private suspend fun handleReceivedMessage(message: Message, needAlign: Boolean) {
        receiveMsgUseCase.handleMessage(message, needAlign)
    }

    override suspend fun withdrawMessage(withdrawCmd: Message, isOnlineMsg: Boolean) {
        withdrawUseCase.handleWithdrawCmd(withdrawCmd, isOnlineMsg)
    }

    override suspend fun getOriginalMessage(originMessage: GimMessage, callback: DataCallback<GimMessage>?) {
        withdrawUseCase.withdraw(originMessage, callback)
    }

    /**
     * The use case hands the resulting SessionReadSeq to onUpdateFinish.
     */
    override suspend fun updateReadStatus(
        myUid: String?,
        targetUid: String?,
        readSeq: Long,
        receivedUnreadSeq: Long,
        onUpdateFinish: suspend (sessionReadSeq: SessionReadSeq) -> Unit
    ) {
        msgReadUseCase.updateReadState(myUid, targetUid, readSeq, receivedUnreadSeq, onUpdateFinish)
    }

    override suspend fun loadMessagesInRange(
        convId: String, 
        fromTimestamp: Long, 
        toTimestamp: Long, 
        channel: Int
    ): List<GimMessage> {
        return historyMsgUseCase.getMessagesInRange(convId, fromTimestamp, toTimestamp, channel)
    }

    override suspend fun loadHistoryFromSeq(
        convId: String,
        chatSeq: Long,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun loadConversationHistory(
        convId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        // A null lastMsg becomes timestamp 0, so loading starts from 0 with the same page size.
        // Exceptions from loading propagate to the caller, not to the callback.
        val lastMsgTime = lastMsg?.timestamp ?: 0L
        val messages = loadMessagesSince(convId, lastMsgTime, pageSize)
        callback?.onSuccess(messages)
    }

    override suspend fun loadMessagesSince(
        convId: String, 
        fromTimestamp: Long, 
        pageSize: Int
    ): List<GimMessage> {
        // 本地缓存
        val messages = historyMsgUseCase.loadHistoryMessage(convId, fromTimestamp, pageSize)
        // When roam is unavailable, only locally cached messages are returned.
        if (!roamUseCase.isRoamAvailable()) {
            return messages
        }
        // merge 漫游消息
        val roamMsgs = roamUseCase.mergeRoamMessage(convId, fromTimestamp, pageSize, messages)
        // The merged result replaces the local page, so callers see local and roam messages as one
        // list.
        return roamMsgs
    }

    override suspend fun observeMessageUpdates(
        targetId: String, 
        callback: suspend (sessionReadSeq: SessionReadSeq) -> Unit
    ) {
        // Pulls read state for targetId and passes each resulting SessionReadSeq to the callback.
        msgReadUseCase.pullMessageRead(targetId, callback)
    }
    
    override suspend fun saveMessage(message: Message) {
        // Writes through dbRepository.updateMessage and bypasses every use case.
        dbRepository.updateMessage(message)
    }

    override suspend fun resetState() {
        // Reset covers only the withdraw use case's preprocessing; no other use case state is
        // touched here.
        withdrawUseCase.preprocess()
    }
}
