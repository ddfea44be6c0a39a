/*
 * Pulls one-to-one offline messages page by page for a list of chats, sending each request to
 * either the multi-device unread repository or the plain offline repository. Each response is
 * handled in a fixed order: already stored messages are dropped, withdraw commands are applied and
 * stripped, then messages and sessions are stored, the chats are reported back and matching
 * pending messages are removed. Sessions that continue keep their chat info in the session cache
 * with an advanced local seq, and the next round is fetched from that cache. Each finished session
 * is reported to the caller's suspend callback.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import app.message.response.PullChatMsgRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMultiDeviceUnreadRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2COfflineMsgRepository
import com.lanvalix.gim.sdk.im.message.CustomElementRegistry
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import gim.cache.CacheHub
import gim.convert.addUnreadCount
import gim.convert.toGimMessage
import gim.convert.updateOfflineMsgCursor
import gim.convert.updateLastMsgId
import gim.convert.updateTimeStamp
import im.storage.entity.PullMsg
import im.storage.entity.WithdrawRecord

internal class C2COfflineMsgUseCase(
    private val offlineMsgRepository: C2COfflineMsgRepository,
    private val dbRepository: DbRepository,
    private val multiDeviceUnreadRepository: C2CMultiDeviceUnreadRepository,
    private val withdrawUseCase: C2CWithdrawUseCase,
) {

    /**
     * Passes the multi-device unread flag along with the chats, so the repository reports them in
     * the matching mode.
     */
    private suspend fun saveOfflineChats(chats: List<Chat>) {
        offlineMsgRepository.reportOfflineMsg(
            chats,
            multiDeviceUnreadRepository.isMultiDeviceUnreadEnabled()
        )
    }

    /**
     * A null result ends the current round in fetchOfflineMessage, so no caches or sessions are
     * touched.
     */
    private suspend fun pullChatMessages(chatInfos: List<Chat>, uid: String): PullChatMsgRsp? {
        return if (multiDeviceUnreadRepository.isMultiDeviceUnreadEnabled()) {
            multiDeviceUnreadRepository.fetchMultiDeviceUnreadMessage(chatInfos, uid)
        } else {
            offlineMsgRepository.fetchOfflineMessage(chatInfos, uid)
        }
    }

    /**
     * Edits each PullMsg's msgs in place. For example, with pulled seqs 5, 6 and 7 and seq 6
     * already in the database, 6 is removed. Messages of a recorded type are removed only in
     * sessions that have at least one existing seq.
     */
    private suspend fun filterInvalidMsgs(pullMsgs: MutableList<PullMsg>) {
        GimLog.msg.i("filter recur offline message, pullMsg size :" + pullMsgs.size)
        // messages of the current session that are dropped
        val filterList = ArrayList<Message>()
        for (pullMsg in pullMsgs) {
            // Sessions with no messages are skipped before any database query.
            if (pullMsg.msgs.size == 0) {
                GimLog.msg.i("uid ${pullMsg.fromUid} pullMsg msgs size is 0")
                continue
            }
            //only contains Message.chatSeq
            val existSeqs = dbRepository.getC2CExistMessageSeqs(pullMsg.fromUid, pullMsg.msgs)
            if (existSeqs.isNotEmpty()) {
                for (msg in pullMsg.msgs) {
                    if (existSeqs.contains(msg.chatSeq)) {
                        filterList.add(msg)
                    } else if (CustomElementRegistry.isRecordedMsgType(msg.msgType)) {
                        GimLog.msg.i(
                            "pulled msg contains deprecated msg type ${msg.msgType},session:${pullMsg.fromUid} remove message"
                        )
                        filterList.add(msg)
                    }
                }
                GimLog.msg.i("pulled msg exist in db, session:" + pullMsg.fromUid + ", chatSeq:" + existSeqs)
                // The list is cleared after each session, so removeAll only ever sees that
                // session's messages.
                pullMsg.msgs.removeAll(filterList)
                filterList.clear()
            }
        }
    }

    /**
     * Messages with msgType 9 become WithdrawRecords and are never stored as ordinary messages.
     * Remaining messages get their withdraw flag from the withdraw cache before storePullMessages
     * persists them.
     */
    private suspend fun handlePullMsgsWithdraw(pullMsgs: MutableList<PullMsg>) {
        for (pullMsg in pullMsgs) {
            val withdrawMsgs = pullMsg.msgs.filter { it.msgType == 9 }
            GimLog.msg.d("before filter withdraw msg, session:" + pullMsg.fromUid + ", msg size: " + pullMsg.msgs.size)
            for (msg in withdrawMsgs) {
                val record = WithdrawRecord.fromMessage(msg, sessionId = pullMsg.fromUid)
                // Throws a NullPointerException if the built record lacks a sessionId or fromUid.
                val exist = dbRepository.isC2CWithdrawRecordExist(
                    record.sessionId!!,
                    record.fromUid!!, record.chatSeq
                )
                // Only withdraws without a stored record are passed on, so a repeated pull does
                // not apply the same withdraw twice.
                if (!exist) {
                    GimLog.msg.d("pull msg contains withdraw msg, $record")
                    withdrawUseCase.handleWithdrawCmd(msg, false)
                }
            }
            // Every type 9 message is removed here, whether or not it was handled just above.
            pullMsg.msgs.removeAll(withdrawMsgs)
            GimLog.msg.d("after filter withdraw msg, session:" + pullMsg.fromUid + ", msg size: " + pullMsg.msgs.size)

            if (CacheHub.instance.withdrawCache.hasWithdraws(pullMsg.fromUid)) {
                for (message in pullMsg.msgs) {
                    val record =
                        CacheHub.instance.withdrawCache.getWithdraw(message.sessionID, message.chatSeq)
                    if (record != null) {
                        message.withdraw = true
                        // Marking the record done and storing it keeps the flag on the message and
                        // the record in step.
                        record.done = true
                        dbRepository.storeWithdrawRecord(record)
                        GimLog.msg.d("alter msg's withdraw flag, record: $record")
                    }
                }
            } else {
                GimLog.msg.d("no withdraw cmd in session : " + pullMsg.fromUid)
            }
        }
    }

    private suspend fun onPullChatMessageSuccess(
        resp: PullChatMsgRsp,
        onSessionMsgPulled: suspend (String) -> Unit
    ) {
        GimLog.msg.i("pull chat message success")
        // If the database is not ready, nothing is stored and no further pages are requested.
        if (!dbRepository.isReady()) {
            return
        }

        for (pullMsg in resp.pullMsgs) {
            GimLog.msg.d("session ${pullMsg.fromUid} returnMsgSeq: ${pullMsg.returnMsgSeq}")
        }
        // The order matters: duplicates and withdraws must be removed before storing, and the
        // pending queue is cleared only after the messages are saved.
        filterInvalidMsgs(resp.pullMsgs)
        handlePullMsgsWithdraw(resp.pullMsgs)
        storePullMessages(resp.pullMsgs)
        saveOfflineChats(resp.chats)
        removeRecurMsgsFromPendingQueue(resp.pullMsgs)

        // With no more data, every session in this response counts as finished, whatever its
        // isContinue flag says.
        if (!resp.hasMoreData) {
            GimLog.msg.i("all session offline msg pulled")
            for (pullMsg in resp.pullMsgs) {
                onSessionMsgPulled(pullMsg.fromUid)
                CacheHub.instance.sessionCache.removeChatInfo(pullMsg.fromUid)
            }
            return
        } else {
            for (pullMsg in resp.pullMsgs) {
                if (pullMsg.isContinue) {
                    GimLog.msg.i("session ${pullMsg.fromUid} has more data, continue to pull. returnMsgSeq: ${pullMsg.returnMsgSeq}")
                    // Continuing sessions keep their chat info, with returnMsgSeq as the local
                    // seq. Finished sessions have their chat info removed before getChats builds
                    // the next list.
                    CacheHub.instance.sessionCache.setLocalSeq(pullMsg.fromUid, pullMsg.returnMsgSeq)
                } else {
                    GimLog.msg.i("session:" + pullMsg.fromUid + " all c2c offline msg pulled")
                    onSessionMsgPulled(pullMsg.fromUid)
                    CacheHub.instance.sessionCache.removeChatInfo(pullMsg.fromUid)
                }
            }
        }


        val list = CacheHub.instance.sessionCache.getChats()
        GimLog.msg.i("pull msg, next chats:$list")
        // Each page adds one more nested suspend call. The loop ends when getChats returns an
        // empty list or a response reports no more data.
        fetchOfflineMessage(list, onSessionMsgPulled)
    }

    /**
     * Drops pending cache entries whose chatSeq has just been pulled. It skips sessions with an
     * empty pending cache and stops once a session's entries are used up.
     */
    private fun removeRecurMsgsFromPendingQueue(pullMsgs: MutableList<PullMsg>) {
        for (pullMsg in pullMsgs) {
            if (CacheHub.instance.messageCache.isSessionEmpty(pullMsg.fromUid)) {
                continue
            }
            for (message in pullMsg.msgs) {
                if (CacheHub.instance.messageCache.containsMessage(
                        pullMsg.fromUid,
                        message.chatSeq
                    )
                ) {
                    CacheHub.instance.messageCache.removeMessage(
                        pullMsg.fromUid,
                        message.chatSeq
                    )
                    GimLog.msg.i(
                        "remove recur msg in pending queue, session:" + pullMsg.fromUid
                            + ", chatSeq: " + message.chatSeq
                    )
                    if (CacheHub.instance.messageCache.isSessionEmpty(pullMsg.fromUid)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Session changes and messages are collected across all pulled sessions and written in batches
     * at the end.
     */
    private suspend fun storePullMessages(pullMsgs: MutableList<PullMsg>) {
        val sessionsToUpdate = mutableListOf<Session>()
        val messagesToInsert = mutableListOf<Message>()
        for (pullMsg in pullMsgs) {

            val session = ConversationManager.getSession(pullMsg.fromUid) ?: ConversationManager.createSession(
                pullMsg.fromUid,
                TalkType.Talk_C2C
            )
            // For example, three pulled messages with two marked needUnreadNum add 2 to the
            // session's unread count.
            val unreadCount: Int = pullMsg.msgs.count { it.needUnreadNum }
            session.addUnreadCount(unreadCount)
            // The abstract and last message change only when the pulled data is at least as new as
            // the session. The abstract comes from the cached chat info and may be null.
            if (pullMsg.lastMsgTimestamp >= session.updateTime) {
                GimLog.msg.i(
                    "pull msgs. session " + session.sessionId + " pullMsg.lastMsgTime:" + pullMsg.lastMsgTimestamp
                        + " >= session.updateTime" + session.updateTime + ", update session abstract"
                )
                session.lastMsgType = pullMsg.lastMsgType
                val sessionCache = CacheHub.instance.sessionCache.getChatInfo(pullMsg.fromUid)
                session.msgAbstract = sessionCache?.msgAbstract
                if (pullMsg.msgs.isNotEmpty()) {
                    val msg = pullMsg.msgs.last()
                    ConversationManager.saveMessage(msg)
                }
            }
            // Timestamp and last message id are updated even when the abstract was left unchanged.
            session.updateTimeStamp(pullMsg.lastMsgTimestamp)
            session.updateLastMsgId(pullMsg.returnMsgSeq)
            if (multiDeviceUnreadRepository.isMultiDeviceUnreadEnabled()) {
                session.updateOfflineMsgCursor(pullMsg.returnMsgSeq)
            }
            // Clears the delete flag so a session that gets new messages is written back as not
            // deleted.
            session.delete = false
            sessionsToUpdate.add(session)

            CacheHub.instance.sessionCache.updateMaxChatSeq(session.sessionId, pullMsg.returnMsgSeq)

            messagesToInsert.addAll(pullMsg.msgs)

            for (message in pullMsg.msgs) {
                CacheHub.instance.messageCache.markSeenSeq(pullMsg.fromUid, message.chatSeq)
            }
        }
        // Sessions are saved even when no messages remain after filtering.
        ConversationManager.updateSessionsInDb(sessionsToUpdate)
        if (messagesToInsert.isEmpty()) {
            return
        }
        dbRepository.storeMessages(messagesToInsert)
        // Listeners are notified only after the messages have been written to the database.
        val gimMessages = messagesToInsert.map { it.toGimMessage() }
        MessageManager.notifyMessagesReceived(gimMessages)
    }

    /**
     * The public entry point. It returns at once for an empty chat list or an empty current uid,
     * which also ends the recursive paging.
     */
    suspend fun fetchOfflineMessage(
        chatInfos: List<Chat>,
        onSessionMsgPulled: suspend (String) -> Unit
    ) {
        val s = GimManager.getInstance().getCurrentUid()
        if (chatInfos.isEmpty() || s.isEmpty()) {
            GimLog.msg.i("no offline message, return")
            return
        }
        GimLog.msg.i("start to pull chat message, $chatInfos")

        val resp = pullChatMessages(chatInfos, s)
        if (resp != null) {
            onPullChatMessageSuccess(resp, onSessionMsgPulled)
        }
    }

    /**
     * True only for a non-blank id whose chat info is still in the session cache, meaning its
     * offline pull has not finished.
     */
    fun isSessionExist(sessionId: String?): Boolean {
        return (sessionId != null && !sessionId.isBlank()) && (CacheHub.instance.sessionCache.getChatInfo(
            sessionId
        ) != null)
    }

    /**
     * Seeds the session cache that getChats and isSessionExist read later.
     */
    fun saveChatInfos(infoList: List<ChatInfo>) {
        return CacheHub.instance.sessionCache.putChatInfos(infoList)

    }
}
