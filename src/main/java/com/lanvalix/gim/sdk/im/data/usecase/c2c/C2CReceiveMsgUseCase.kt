/*
 * Takes in one-to-one chat messages. For each one it decides to drop it, acknowledge it as a
 * repeat, queue it behind an offline pull, or store and deliver it. handleMessage is the entry
 * point: it checks the in-memory message cache, the session's last seq and the database to find
 * repeats, and passes new messages to saveAndAckC2CMessage. While a session still has offline
 * messages to fetch, new arrivals wait in the cache until the pull callback runs
 * handlePendingMsgQueue. Multi-device alignment may call handleMessage again with needAlign set to
 * false.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CReceiveMsgRepository
import com.lanvalix.gim.sdk.im.message.C2CRoamManager
import com.lanvalix.gim.sdk.im.message.CustomElementRegistry
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.storage.Message
import gim.cache.CacheHub
import gim.convert.toGimMessage

internal class C2CReceiveMsgUseCase(
    private val receiveRepo: C2CReceiveMsgRepository,
    private val dbRepo: DbRepository,
    private val offlineUseCase: C2COfflineMsgUseCase,
    private val multiDeviceUnreadUseCase: C2CMultiDeviceUnreadUseCase
) {

    /**
     * Throws if sessionID is null, because of the !!.
     */
    private fun isCached(message: Message): Boolean {
        return CacheHub.instance.messageCache.containsSeq(message.sessionID!!, message.chatSeq)
    }

    /**
     * The checks go from cheapest to most costly. With a local last seq of 10, a message with seq
     * 11 counts as new without any database query, while seq 9 is decided by the history lookup.
     */
    private suspend fun isRecur(message: Message): Boolean {
        if (isCached(message)) {
            GimLog.msg.i("session ${message.sessionID} contains message in cache, isRecur")
            return true
        }

        val localLastSeq = ConversationManager.getSessionLastSeq(message.sessionID!!)
        if (localLastSeq < message.chatSeq) {
            GimLog.msg.d("session ${message.sessionID} local last seq [$localLastSeq] < message.chatSeq[${message.chatSeq}], not recur")
            return false
        }

        return dbRepo.containsMessageInHistory(message)
    }

    private suspend fun saveAndAckC2CMessage(message: Message) {
        GimLog.msg.i("session ${message.sessionID}, save message and send ack, seq:${message.chatSeq} ")

        // The seq is recorded in the cache before the ack and the store, so isCached sees it from
        // this point on.
        CacheHub.instance.messageCache.markSeenSeq(message.sessionID!!, message.chatSeq)

        receiveRepo.ackC2CMessage(message)

        // 更新漫游完成时间戳
        C2CRoamManager.updateRoamCompleteEndTime(
            message.sessionID!!,
            message.timestamp
        )

        // The stored id is written back before conversion, so listeners and the conversation
        // update get the local id.
        message.localMsgID = dbRepo.storeMessage(message)
        MessageManager.notifyMessagesReceived(listOf(message.toGimMessage()))
        ConversationManager.updateLastMessage(message)
    }

    suspend fun handleMessage(message: Message, needAlign: Boolean) {
        if (message.isIllegal()) {
            GimLog.msg.w("message is illegal, $message")
            return
        }

        // Recorded types are acknowledged, but they are never stored or passed to listeners.
        if (CustomElementRegistry.isRecordedMsgType(message.msgType)) {
            GimLog.msg.i("msgType: ${message.msgType} is deprecated, throw message, session:${message.sessionID}, seq: ${message.chatSeq}")
            receiveRepo.ackC2CMessage(message)
            return
        }

        // A message already in the pending queue gets no ack here; saveAndAckC2CMessage acks it
        // when the queue is flushed.
        if (CacheHub.instance.messageCache.containsMessage(
                message.sessionID!!,
                message.chatSeq
            )
        ) {
            GimLog.msg.i("session ${message.sessionID} pending msg queue contains msg chatSeq: ${message.chatSeq}, just return")
            return
        }

        if (isRecur(message)) {
            GimLog.msg.i("is recur msg, session ${message.sessionID} chatSeq: ${message.chatSeq}, send ack and return")

            receiveRepo.ackC2CMessage(message)
            return
        }

        // While offline messages remain for this session, the message is queued so that it is
        // stored after the pulled ones.
        if (offlineUseCase.isSessionExist(message.sessionID)) {
            GimLog.msg.i("add msg to pending msg queue, session ${message.sessionID} chatSeq: ${message.chatSeq}")

            CacheHub.instance.messageCache.cacheMessage(message)

            // Starts at most one pull per session; the callback flushes the queue when that
            // session's pull is done.
            if (!CacheHub.instance.sessionCache.isPulling(message.sessionID!!)) {
                GimLog.msg.i("session ${message.sessionID} has offline message, start to pull from server")

                val chat = Chat(message.sessionID!!, multiDeviceUnreadUseCase.getAlignMsgCursor(message.sessionID!!))

                offlineUseCase.fetchOfflineMessage(
                    listOf(chat),
                    onSessionMsgPulled = { handlePendingMsgQueue(it) })
            } else {
                GimLog.msg.i("session ${message.sessionID} pulling offline message, return")
            }
            return
        }

        saveAndAckC2CMessage(message)
        // The recursive call passes false, so messages that alignment brings in do not start
        // another alignment.
        if (needAlign) multiDeviceUnreadUseCase.alignOfflineMsg(message.sessionID!!, message) {
            this@C2CReceiveMsgUseCase.handleMessage(it, false)
        }
    }

    suspend fun handlePendingMsgQueue(sessionId: String) {
        GimLog.msg.i("session: ${sessionId}, handle pending msg queue")

        CacheHub.instance.messageCache.run {
            val pendingMessageList = getMessages(sessionId)
            // With no pending list, the session entry is still cleared.
            if (pendingMessageList == null) {
                removeSession(sessionId)
                return
            }

            // Saves and acks each queued message in list order.
            pendingMessageList.forEach {
                saveAndAckC2CMessage(it)
            }

            if (multiDeviceUnreadUseCase.isMultiDeviceUnreadEnabled()) {
                multiDeviceUnreadUseCase.alignOfflineMsg(
                    sessionId,
                    pendingMessageList,
                    onMsgPulled = { this@C2CReceiveMsgUseCase.handleMessage(it, false) })
            }

            // The session is removed only after every queued message is saved.
            removeSession(sessionId)
        }


    }
}
