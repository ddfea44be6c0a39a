/*
 * Pulls one-to-one chat history from a roam repository in two modes: a login sync that fetches by
 * sequence for sessions whose local last seq is behind the server's, and a paged history fetch by
 * time whose results are merged with local messages. Both modes run the same pipeline over the
 * response's PullMsg lists: drop messages already stored or of recorded types, apply and strip
 * withdraw messages, then store what is left and mark its seqs seen in the message cache. The
 * login mode also creates or updates sessions and records roam-complete start times. It keeps
 * re-requesting sessions missing from a response until every session has been answered. Each step
 * shortens PullMsg.msgs in place, so the steps must run in this order.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import app.dispatch.StatDispatchers
import app.message.response.C2CPullRambleMsgRsp
import app.scope.AppScope
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CRoamRepository
import com.lanvalix.gim.sdk.im.message.C2CRoamManager
import com.lanvalix.gim.sdk.im.message.CustomElementRegistry
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.sso.SsoManager
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import gim.cache.CacheHub
import gim.convert.toGimMessage
import gim.convert.updateLastMsgId
import gim.convert.updateTimeStamp
import im.storage.entity.PullMsg
import im.storage.entity.WithdrawRecord
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class C2CRoamUseCase(
    private val roamRepo: C2CRoamRepository,
    private val dbRepo: DbRepository,
    private val withdrawUseCase: C2CWithdrawUseCase
) {

    /**
     * Limit per session for login requests only; the history path passes its own pageSize
     * parameter, which shadows this field inside those methods.
     */
    private val pageSize = 10L

    /**
     * Asks the database which of the pulled chatSeqs it already holds and removes those messages,
     * plus recorded-type messages, from each session's list. A recorded-type message is removed
     * only in a session where at least one pulled seq already exists, because an empty result
     * continues before the removal loop.
     */
    private suspend fun filterInvalidMsgs(pullMsgs: List<PullMsg>) {
        GimLog.msg.i("filter recur roam message, pullMsg size :${pullMsgs.size}")
        // 过滤掉已经拉取过的消息
        val alreadyExistMsgs = mutableListOf<Message>()
        for (pullMsg in pullMsgs) {
            if (pullMsg.msgs.size == 0) {
                GimLog.msg.i("uid ${pullMsg.fromUid} pullMsg msgs size is 0")
                // An empty message list is skipped and the sessions after it are still filtered.
                continue
            }
            val existChatSeqs = dbRepo.getC2CExistMessageSeqs(pullMsg.fromUid, pullMsg.msgs)
            GimLog.msg.i("roam filterInvalidMsgs, pullMsgs seq:${pullMsg.msgs.map { it.chatSeq }}, existMsgSeqs:${existChatSeqs}")
            if (existChatSeqs.isEmpty()) {
                continue
            }
            pullMsg.msgs.forEach {
                if (existChatSeqs.contains(it.chatSeq)) {
                    alreadyExistMsgs.add(it)
                } else if (CustomElementRegistry.isRecordedMsgType(it.msgType)) {
                    GimLog.msg.i("pulled msg contains deprecated msg type ${it.msgType},session:${pullMsg.fromUid} remove message")
                    alreadyExistMsgs.add(it)
                }
            }
            GimLog.msg.i("pulled msg exist in db, session:${pullMsg.fromUid}, chatSeq:$existChatSeqs")
            // Removal mutates the PullMsg's own list, so the withdraw handling and storage steps
            // see only the remaining messages; the shared buffer is cleared so the next session
            // starts empty.
            pullMsg.msgs.removeAll(alreadyExistMsgs)
            alreadyExistMsgs.clear()
        }
    }

    private suspend fun getRoamMessage(
        convId: String,
        fromTimestamp: Long,
        pageSize: Int,
        sortedLocalMsg: List<GimMessage>
    ): List<GimMessage> = withContext(StatDispatchers.getDispatcher()) {
        // A fromTimestamp of 0 asks for the newest page, using the current time from SsoManager as
        // the anchor.
        val ts = if (fromTimestamp == 0L) {
            // 上传最新的timestamp
            SsoManager.getInstance().currentTime
        } else {
            fromTimestamp
        }
        // Local seqs are sent as excludeSeq so the response should not repeat messages the caller
        // already shows.
        val localChatSeq = sortedLocalMsg.map { it.chatSeq }

        val rsp = roamRepo.fetchRoamMessageByTime(
            listOf(
                Chat(
                    sessionId = convId,
                    limit = pageSize.toLong(),
                    excludeSeq = localChatSeq,
                    localTime = ts
                )
            )
        )
        return@withContext handlePullRoamMessageByTime(rsp)
    }

    /**
     * Type 9 messages are withdraw commands: each one not yet recorded in the database goes to the
     * withdraw use case, then all of them are removed from the list so they are never stored as
     * chat messages. Remaining messages that match a cached withdraw are flagged as withdrawn, and
     * that withdraw record is marked done and stored.
     */
    private suspend fun handlePullMsgsWithdraw(pullMsgs: List<PullMsg>) {
        for (pullMsg in pullMsgs) {
            // 处理漫游消息中的撤回信息
            val withdrawMessages = mutableListOf<Message>().apply {
                for (msg in pullMsg.msgs) {
                    if (msg.msgType == 9) {
                        add(msg)
                    }
                }
            }
            GimLog.msg.d("before filter withdraw msg, session:${pullMsg.fromUid}, msg size: ${pullMsg.msgs.size}")
            for (msg in withdrawMessages) {
                val withdrawRecord = WithdrawRecord.fromMessage(msg, false, pullMsg.fromUid)
                // The record's sessionId and fromUid are non-null asserted here, so a record built
                // without them throws instead of being skipped.
                val existWithdrawRecord = dbRepo.isC2CWithdrawRecordExist(
                    withdrawRecord.sessionId!!,
                    withdrawRecord.fromUid!!,
                    withdrawRecord.chatSeq
                )
                // 已经处理过withdraw cmd直接跳过, 没有处理过才走withdraw Usecase
                if (!existWithdrawRecord) {
                    GimLog.msg.d("pull msg contains withdraw msg, $withdrawRecord")
                    withdrawUseCase.handleWithdrawCmdFromRoam(withdrawRecord)
                }
            }
            // 从待存消息中移除撤回消息
            pullMsg.msgs.removeAll(withdrawMessages)
            GimLog.msg.d("after filter withdraw msg, session:${pullMsg.fromUid}, msg size: ${pullMsg.msgs.size}")
            if (!CacheHub.instance.withdrawCache.hasWithdraws(pullMsg.fromUid)) {
                GimLog.msg.d("no withdraw cmd in session : ${pullMsg.fromUid}")
                continue
            }
            // 刷新存在撤回信息的指定会话的包含消息
            for (msg in pullMsg.msgs) {
                val value = CacheHub.instance.withdrawCache.getWithdraw(pullMsg.fromUid, msg.chatSeq)
                if (value != null) {
                    // msg 已经被撤回, 标记撤回
                    msg.withdraw = true
                    // 标记撤回记录已处理并存储
                    value.done = true
                    dbRepo.storeWithdrawRecord(value)
                    GimLog.msg.d("alter msg's withdraw flag, record: $value")
                }
            }
        }
    }

    /**
     * Returns an empty list when there is no response or the database is not ready; otherwise
     * filtering, withdraw handling and storage run in that order, and only the stored messages are
     * converted and returned.
     */
    private suspend fun handlePullRoamMessageByTime(rsp: C2CPullRambleMsgRsp?): List<GimMessage> {
        if (rsp == null) {
            return emptyList()
        }
        GimLog.msg.i("pull roam message by time")

        if (!dbRepo.isReady()) {
            return emptyList()
        }

        filterInvalidMsgs(rsp.pullMsgs)
        handlePullMsgsWithdraw(rsp.pullMsgs)

        val storeMessages = storePullMessagesInFetchHistory(rsp.pullMsgs)
        return storeMessages.map { msg ->
            msg.toGimMessage()
        }
    }

    /**
     * Every session in the response counts as finished, even one whose list becomes empty after
     * filtering. The complete-range start time uses the oldest pulled timestamp, taken before
     * duplicates are filtered out.
     */
    private suspend fun onPullRoamMessageOnLoginSuccess(rsp: C2CPullRambleMsgRsp, chat: List<Chat>) {
        GimLog.msg.i("pull roam message on login success")

        if (!dbRepo.isReady()) {
            return
        }

        val roamFinishSession = mutableMapOf<String, PullMsg>()
        for (pullMsg in rsp.pullMsgs) {
            roamFinishSession[pullMsg.fromUid] = pullMsg
            GimLog.msg.d("session ${pullMsg.fromUid} returnMsgSeq: ${pullMsg.returnMsgSeq}")
            // 记录该会话漫游完成区间的起始时间
            if (pullMsg.msgs.isNotEmpty()) {
                val minTimestamp = pullMsg.msgs.minOf { it.timestamp }
                C2CRoamManager.updateRoamCompleteStartTime(pullMsg.fromUid, minTimestamp)
            }
        }

        filterInvalidMsgs(rsp.pullMsgs)
        handlePullMsgsWithdraw(rsp.pullMsgs)
        storePullMessagesInLogin(rsp.pullMsgs)

        // Requested chats with no PullMsg in the response are requested again with the same Chat
        // values; for example, requesting A, B and C and getting back A and C repeats the request
        // for B alone. Once nothing remains, the roam chat infos cached at login are cleared.
        val remainChat = chat.filter { roamFinishSession[it.sessionId] == null }
        if (remainChat.isEmpty()) {
            // 登录漫游完成
            GimLog.msg.i("pull roam message on login finish")
            CacheHub.instance.sessionCache.clearRoamChatInfos()
        } else {
            // 继续漫游消息
            GimLog.msg.i("pull roam message on login continue, remain chat size: $remainChat")
            requestRoamMessageOnLogin(remainChat)
        }
    }

    private suspend fun requestRoamMessageOnLogin(messages: List<Chat>) {
        // A null response ends the login roam: the remaining sessions are not retried and their
        // cached roam chat infos stay in place.
        val rsp = roamRepo.fetchRoamMessageBySeq(messages)
        if (rsp != null) {
            onPullRoamMessageOnLoginSuccess(rsp, messages)
        }
    }

    /**
     * Flattens every session's remaining messages into one batch, marks each seq seen, and stores
     * the batch once; the returned list may be empty.
     */
    private suspend fun storePullMessagesInFetchHistory(pullMsgs: List<PullMsg>): List<Message> {
        val storedMsg = mutableListOf<Message>()
        for (pullMsg in pullMsgs) {
            storedMsg.addAll(pullMsg.msgs)
            for (msg in pullMsg.msgs) {
                CacheHub.instance.messageCache.markSeenSeq(pullMsg.fromUid, msg.chatSeq)
            }
        }
        if (storedMsg.isNotEmpty()) {
            dbRepo.storeMessages(storedMsg)
        }
        return storedMsg
    }

    private suspend fun storePullMessagesInLogin(pullMsgs: List<PullMsg>) {
        val updateSessions = mutableListOf<Session>()
        val storedMsg = mutableListOf<Message>()
        for (pullMsg in pullMsgs) {
            // A session missing from ConversationManager is created as a C2C talk so that roamed
            // messages always have a session to belong to.
            val session = ConversationManager.getSession(pullMsg.fromUid)
                ?: // 新建会话
                ConversationManager.createSession(pullMsg.fromUid, TalkType.Talk_C2C)
            // pullMsg 最新消息时间比会话 updateTime 新时才更新会话摘要
            if (pullMsg.lastMsgTimestamp > session.updateTime) {
                GimLog.msg.i("pull roam msgs. session ${session.sessionId} " +
                        "pullMsg.lastMsgTime:${pullMsg.lastMsgTimestamp} >= " +
                        "session.updateTime${session.updateTime}, update session abstract")
                session.lastMsgType = pullMsg.lastMsgType
                session.msgAbstract = CacheHub.instance.sessionCache.getRoamChatInfo(pullMsg.fromUid)?.msgAbstract
                if (pullMsg.msgs.isNotEmpty()) {
                    ConversationManager.saveMessage(pullMsg.msgs.last())
                }
            }
            // Timestamp, last id, the delete flag and the max chat seq are passed to the session
            // for every pulled session, whether or not its summary changed.
            session.updateTimeStamp(pullMsg.lastMsgTimestamp)
            session.updateLastMsgId(pullMsg.returnMsgSeq)
            // 收到漫游消息的会话不再标记为删除
            session.delete = false
            updateSessions.add(session)

            CacheHub.instance.sessionCache.updateMaxChatSeq(session.sessionId, pullMsg.returnMsgSeq)

            storedMsg.addAll(pullMsg.msgs)
            for (msg in pullMsg.msgs) {
                CacheHub.instance.messageCache.markSeenSeq(pullMsg.fromUid, msg.chatSeq)
            }
        }
        // Sessions are written to the database even when no messages survive filtering; only the
        // message store is skipped.
        ConversationManager.updateSessionsInDb(updateSessions)
        if (storedMsg.isEmpty()) {
            return
        }
        dbRepo.storeMessages(storedMsg)
    }

    /**
     * Launches on AppScope and returns at once, so callers get no result or completion signal. A
     * chat is pulled only if its local last seq is below latestRambleSeq: local 40 against 45 is
     * pulled, while 45 against 45 is skipped.
     */
    fun fetchRoamMessageOnLogin(chatInfo: List<ChatInfo>) {
        AppScope.launch(StatDispatchers.getDispatcher()) {
            val pullChatArray = mutableListOf<ChatInfo>()
            for (chat in chatInfo) {
                val localChatSeq = ConversationManager.getSessionLastSeq(chat.fromUid)
                if (localChatSeq < chat.latestRambleSeq) {
                    pullChatArray.add(chat)
                }
            }
            if (pullChatArray.isEmpty()) {
                return@launch
            }
            // Cached before the request because storePullMessagesInLogin reads each session's
            // msgAbstract from this cache.
            CacheHub.instance.sessionCache.putRoamChatInfos(pullChatArray)
            val messages = pullChatArray.map {
                Chat(
                    sessionId = it.fromUid,
                    localSeq = it.latestRambleSeq,
                    limit = pageSize,
                )
            }
            requestRoamMessageOnLogin(messages)
        }
    }

    fun isRoamAvailable(): Boolean {
        return roamRepo.isRoamEnabled()
    }

    /**
     * When local messages exist and their first-to-last timestamp span lies inside the completed
     * roam range, up to pageSize local messages are returned without a network call. localMsgs is
     * therefore expected to be ordered so that first and last bound the span.
     */
    suspend fun mergeRoamMessage(
        convId: String,
        fromTimestamp: Long,
        pageSize: Int,
        localMsgs: List<GimMessage>
    ): List<GimMessage> {
        GimLog.msg.i("merge roam message start. convId: $convId, pageSize: $pageSize, localMsgSeq: ${localMsgs.map { it.chatSeq }}")
        val mergeMessages = mutableListOf<GimMessage>()
        mergeMessages.addAll(localMsgs)

        if (localMsgs.isNotEmpty()) {
            val start = localMsgs.first()
            val end = localMsgs.last()
            val roamCompleted = C2CRoamManager.isInCompleteRange(convId, start.timestamp, end.timestamp)
            if (roamCompleted) {
                return mergeMessages.take(pageSize)
            }
        }

        // Roam results are appended, then the whole list is sorted by ascending timestamp and
        // trimmed to the oldest pageSize; for example, with pageSize 20, 5 local and 20 roamed
        // messages give 25, and the earliest 20 are returned. If nothing is roamed, the local list
        // keeps its given order.
        val roamMessages = getRoamMessage(convId, fromTimestamp, pageSize, localMsgs)
        if (roamMessages.isNotEmpty()) {
            mergeMessages.addAll(roamMessages)
            mergeMessages.sortBy { it.timestamp }
            GimLog.msg.i("merge roam message end. convId: $convId, pageSize: $pageSize, finalMsgSeq: ${mergeMessages.map { it.chatSeq }}")
            val minTimestamp = mergeMessages.minOf { it.timestamp }
            C2CRoamManager.updateRoamCompleteStartTime(convId, minTimestamp)
        }
        return mergeMessages.take(pageSize)
    }
}
