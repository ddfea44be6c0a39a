/*
 * Pulls group messages from the server in seq segments through fetchRepo and stores them locally.
 * For offline sync, fetchOfflineMessage builds one chat segment and one system segment per group
 * from the gap between server and local seqs. It then walks the chat chain, following nextSegment
 * until none is returned, before starting the system chain. For history paging, the older and
 * newer entry points merge fetched batches into the caller's list, sorted by chatSeq, and keep
 * fetching until the page boundary is covered. Every batch passes through filterAndSaveGroupMsg,
 * which removes seqs already stored, applies withdraw commands, then writes the remainder.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.dataOf
import app.api.result.errorOrNull
import app.api.result.isSucceeded
import gim.cache.CacheHub
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.usecase.ConversationUseCase
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.group.GroupMsg
import com.lanvalix.gim.sdk.model.group.GroupMsgSegment
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.convert.toGimMessage
import app.im.group.GroupMsgSegmentFetcher
import groupresponse.GroupMsgListResponse

/**
 * 处理 IM C2G 消息拉取
 */
internal class C2GFetchMsgUseCase(
    private val fetchRepo: GroupMsgSegmentFetcher,
    private val dbRepo: DbRepository,
    private val withdrawUseCase: C2GWithdrawUseCase,
    private val convUseCase: ConversationUseCase
) {

    /**
     * 拉取 IM 离线消息
     */
    suspend fun <T> fetchOfflineMessage(infos: List<T>, onFetchFinish: suspend () -> Unit) {
        // With no groups, the cache is marked not ready and the method returns at once;
        // onFetchFinish is not invoked on this path.
        if (infos.isEmpty()) {
            CacheHub.groupCache.setReady(false)
            return
        }
        val chatMsgSegments: MutableList<GroupMsgSegment> = ArrayList()
        val systemMsgSegments: MutableList<GroupMsgSegment> = ArrayList()
        // The unchecked cast means callers must pass GimGroupInfo items; any other element type
        // fails when the loop reads it.
        genReqSegmentsFromGroupInfos(chatMsgSegments, systemMsgSegments, infos as List<GimGroupInfo>)
        // Both calls suspend, so the whole chat chain, including every follow-up segment, finishes
        // before system messages are requested.
        fetchOfflineChatMsg(chatMsgSegments, onFetchFinish)
        fetchSystemMsg(systemMsgSegments)
    }

    /**
     * 拉更新的消息，聊天记录中的继续往下拉
     */
    suspend fun fetchNewerSpaceChatMsgAndMerge(
        groupId: String,
        list: MutableList<Message>,
        pageSize: Int,
        reqSegments: List<GroupMsgSegment>,
        callback: DataCallback<MutableList<Message>>?
    ) {
        // Nothing left to request, so the accumulated list is returned, cut to pageSize.
        if (reqSegments.isEmpty()) {
            callback?.onSuccess(limitToPageSize(list, pageSize))
            return
        }
        GimLog.group.i("fetchNewerSpaceChatMsgAndMerge segments :$reqSegments, pageSize:$pageSize")
        // The third argument is 0 here and on the offline chat path, and 1 on the system path. The
        // second argument is true only on the offline chat path.
        val gr = fetchRepo(reqSegments, false, 0)
        if (gr.isSucceeded()) {
            // A succeeded result is assumed to carry data; a null here throws.
            val data = gr.dataOf()!!
            handleFetchNewerSpaceChatMsgSuccess(
                groupId,
                pageSize,
                data,
                list,
                callback
            )
        } else {
            // If a failed result carries no error object, the callback is not called at all.
            gr.errorOrNull()?.let {
                // An error surfaces only when nothing has been gathered yet. A non-empty partial
                // list is returned as is, without the pageSize cut.
                if (list.isEmpty()) {
                    callback?.onFailure(it.errorCode, it.msg)
                } else {
                    //不能把历史也一并丢失，存在list自己返回
                    callback?.onSuccess(list)
                }
            }
        }
    }

    /**
     * 拉取老消息，聊天记录中的继续往上拉
     */
    suspend fun fetchOlderSpaceChatMsgAndMerge(
        groupId: String,
        list: MutableList<Message>,
        pageSize: Int,
        reqSegments: List<GroupMsgSegment>,
        callback: DataCallback<MutableList<Message>>?
    ) {
        // Same flow as the newer variant, but it recurses through
        // handleFetchOlderSpaceChatMsgSuccess, which sorts by descending seq.
        if (reqSegments.isEmpty()) {
            callback?.onSuccess(limitToPageSize(list, pageSize))
            return
        }
        GimLog.group.i("fetchSpaceChatMsgAndMerge segments :$reqSegments, pageSize:$pageSize")

        val gr = fetchRepo(reqSegments, false, 0)
        if (gr.isSucceeded()) {
            val data = gr.dataOf()!!
            handleFetchOlderSpaceChatMsgSuccess(
                groupId,
                pageSize,
                data,
                list,
                callback
            )
        } else {
            gr.errorOrNull()?.let {
                if (list.isEmpty()) {
                    callback?.onFailure(it.errorCode, it.msg)
                } else {
                    //不能把历史也一并丢失，存在list自己返回
                    callback?.onSuccess(list)
                }
            }
        }
    }

    private suspend fun fetchSystemMsg(reqSegments: List<GroupMsgSegment>) {
        GimLog.im.i("fetch group system msg offline message, segments: $reqSegments")
        if (reqSegments.isEmpty()) {
            return
        }
        // Failures here are only logged; the system chain stops and nothing is reported to the
        // caller.
        val gr = fetchRepo(reqSegments, false, 1)
        if (!gr.isSucceeded()) {
            gr.errorOrNull()?.let {
                GimLog.group.e("fetch system msg fail, errCode: ${it.errorCode}, errDesc: ${it.msg}")
            }
            return
        }
        val data = gr.dataOf() ?: return
        // System batches are stored with notifyRecv true, so listeners get them right after each
        // save.
        for (groupMsg in data.msgs) {
            filterAndSaveGroupMsg(groupMsg, data.channel, true)
        }

        // The method recurses with the rebuilt segment list until the server stops returning a
        // nextSegment.
        val nextSegment = data.nextSegment ?: return
        GimLog.group.i("continue fetch system message")
        val nextReqSegments = buildNextReqSegments(reqSegments, nextSegment)
        fetchSystemMsg(nextReqSegments)
    }

    private suspend fun fetchOfflineChatMsg(
        reqSegments: List<GroupMsgSegment>,
        onFetchFinish: suspend () -> Unit
    ) {
        GimLog.im.i("fetch group chat msg offline Message, segments : $reqSegments")
        val gr = fetchRepo(reqSegments, true, 0)
        if (gr.isSucceeded()) {
            handleFetchOfflineChatMsgSuccess(data = gr.dataOf()!!, onFetchFinish = onFetchFinish)
        } else {
            // On failure the cache is still marked and onFetchFinish still runs, so the caller's
            // flow continues without the missing messages.
            gr.errorOrNull()?.let {
                CacheHub.groupCache.setReady(false)
                onFetchFinish()
            }
        }
    }

    private suspend fun handleFetchOfflineChatMsgSuccess(
        data: GroupMsgListResponse,
        onFetchFinish: suspend () -> Unit
    ) {
        GimLog.im.i("fetch group offline Message success")
        handleGroupMsgs(data.msgs)

        val nextSegment = data.nextSegment
        if (nextSegment == null) {
            GimLog.im.i("no next segment")
            CacheHub.groupCache.setReady(false)
            onFetchFinish()
        } else {
            GimLog.im.i("has next segment, next segment: $nextSegment")
            // Next segments are derived from the reqSegments echoed in the response, not from the
            // list passed into fetchOfflineChatMsg.
            val nextReqSegments = buildNextReqSegments(data.reqSegments, nextSegment)
            fetchOfflineChatMsg(nextReqSegments, onFetchFinish)
        }
    }

    private suspend fun handleFetchOlderSpaceChatMsgSuccess(
        groupId: String,
        pageSize: Int,
        data: GroupMsgListResponse,
        result: MutableList<Message>,
        callback: DataCallback<MutableList<Message>>?
    ) {
        // Batches are merged into the caller's list, which keeps growing across recursive calls.
        for (msg in data.msgs) {
            if (msg.msgList.isEmpty()) {
                continue
            }
            result.addAll(msg.msgList)
            // 只需要做排序
            if (result.size > 1) {
                // Descending order puts the newest first, so index pageSize - 1 is the oldest
                // message that would land on this page.
                result.sortWith(DescendingChatSeqComparator())
            }

            // Deduplication only trims msg.msgList for storage; result already received the full
            // batch, including seqs already in the database.
            filterAndSaveGroupMsg(msg, data.channel, false)
            // The list is checked again because filterAndSaveGroupMsg may have emptied it; the
            // session is then updated from its first remaining message.
            if (msg.msgList.isNotEmpty()) {
                convUseCase.updateSessionByC2GMsg(msg.msgList[0])?.also {sess ->
                    ConversationManager.updateSessionsInDb(listOf(sess))
                }
            }

            // 此处没有 notifyMessagesReceived
        }

        val nextSegment = data.nextSegment
        if (nextSegment != null) {
            // For example, with pageSize 20 and 25 merged messages, lastMsg is result[19]. If its
            // chatSeq is 95 and nextSegment.maxSeqNo is 100, the next segment holds seqs above the
            // page boundary, so fetching continues.
            val lastMsg = if (result.size >= pageSize) {
                result[pageSize - 1]
            } else {
                result.lastOrNull()
            }
            GimLog.group.i("result last seq = ${lastMsg?.chatSeq}, next segment max seq = ${nextSegment.maxSeqNo}")

            if (lastMsg == null || lastMsg.chatSeq < nextSegment.maxSeqNo) {
                GimLog.group.i("continue fetch chat message")
                val nextReqSegments = buildNextReqSegments(data.reqSegments, nextSegment)
                fetchOlderSpaceChatMsgAndMerge(
                    groupId,
                    result,
                    pageSize,
                    nextReqSegments,
                    callback
                )
                // The return stops this call from reporting; the recursive call owns the callback.
                return
            }
        }
        callback?.onSuccess(limitToPageSize(result, pageSize))
    }


    private suspend fun handleFetchNewerSpaceChatMsgSuccess(
        groupId: String,
        pageSize: Int,
        data: GroupMsgListResponse,
        result: MutableList<Message>,
        callback: DataCallback<MutableList<Message>>?
    ) {
        for (msg in data.msgs) {
            if (msg.msgList.isEmpty()) {
                continue
            }
            result.addAll(msg.msgList)
            // 只需要做排序
            if (result.size > 1) {
                result.sortWith(AscendingChatSeqComparator())
            }

            filterAndSaveGroupMsg(msg, data.channel, false)
            if (msg.msgList.isNotEmpty()) {
                convUseCase.updateSessionByC2GMsg(msg.msgList[0])?.also {sess ->
                    ConversationManager.updateSessionsInDb(listOf(sess))
                }
            }
            // 此处没有 notifyMessagesReceived
        }

        val nextSegment = data.nextSegment
        if (nextSegment != null) {
            // The list is ascending here, so index pageSize - 1 is the newest message on the page.
            val lastMsg = if (result.size >= pageSize) {
                result[pageSize - 1]
            } else {
                result.lastOrNull()
            }
            GimLog.group.i("fetch newer, result last seq = ${lastMsg?.chatSeq}, next segment minSeq = ${nextSegment.minSeqNo}")
            // For example, if lastMsg.chatSeq is 40 and nextSegment.minSeqNo is 30, the next
            // segment may contain seqs below the page end, so it is fetched and merged first.
            if (lastMsg == null || lastMsg.chatSeq > nextSegment.minSeqNo) {
                GimLog.group.i("fetch newer, continue fetch chat message")
                val nextReqSegments = buildNextReqSegments(data.reqSegments, nextSegment)
                fetchNewerSpaceChatMsgAndMerge(
                    groupId,
                    result,
                    pageSize,
                    nextReqSegments,
                    callback
                )
                return
            }
        }
        callback?.onSuccess(limitToPageSize(result, pageSize))
    }

    /**
     * The type parameter is unchecked; any element that is not a Message throws
     * ClassCastException. Comparing dst to src yields descending chatSeq.
     */
    class DescendingChatSeqComparator<T> : Comparator<T> {
        override fun compare(src: T, dst: T): Int {
            val srcMsg = src as Message
            val dstMsg = dst as Message
            return compareValues(dstMsg.chatSeq, srcMsg.chatSeq)
        }
    }

    /**
     * The element must be a Message, as in the descending comparator; comparing src to dst yields
     * ascending chatSeq.
     */
    class AscendingChatSeqComparator<T> : Comparator<T> {

        override fun compare(src: T, dst: T): Int {
            val srcMsg = src as Message
            val dstMsg = dst as Message
            return compareValues(srcMsg.chatSeq, dstMsg.chatSeq)
        }
    }

    /**
    限制返回的list 大小
     */
    private fun <T> limitToPageSize(list: MutableList<T>, pageSize: Int): MutableList<T> {
        return if (list.size > pageSize) {
            // subList returns a view backed by list, not a copy.
            list.subList(0, pageSize)
        } else {
            list
        }
    }

    /**
     * Offline batches are saved without notification inside filterAndSaveGroupMsg and notified
     * here instead. Sessions are collected across all groups and written in one update at the end.
     */
    private suspend fun handleGroupMsgs(groupMsgs: List<GroupMsg>) {
        val sessions = mutableListOf<Session>()
        for (groupMsg in groupMsgs) {
            filterAndSaveGroupMsg(groupMsg, 0, notifyRecv = false)
            if (groupMsg.msgList.isEmpty()) {
                continue
            }
            // msgList has already been deduplicated, so the session reflects the first message not
            // previously stored.
            convUseCase.updateSessionByC2GMsg(groupMsg.msgList[0])?.also(sessions::add)

            // 通知新消息
            val msgs = groupMsg.msgList.map { it.toGimMessage() }
            // Only the messages that survived deduplication reach listeners.
            MessageManager.notifyMessagesReceived(msgs)
        }
        ConversationManager.updateSessionsInDb(sessions)
    }

    /**
     * The method mutates groupMsg.msgList in place, so callers that read the list afterwards see
     * only the new messages.
     */
    private suspend fun filterAndSaveGroupMsg(groupMsg: GroupMsg, channel: Int, notifyRecv: Boolean = false) {
        if (groupMsg.msgList.isEmpty()) return
        val groupId = groupMsg.groupId
        // 先做去重
        filterRecurMsgs(groupId, groupMsg.msgList, channel)
        // Deduplication can remove every message, in which case nothing is stored or notified.
        if (groupMsg.msgList.isEmpty()) return

        for (msg in groupMsg.msgList) {
            // Withdraw commands are applied before the batch, including the command messages
            // themselves, is stored.
            if (msg.msgType == ElementType.GroupMsgWithdrawNotify.code) {
                GimLog.group.i("pull group msg has withdraw cmd, groupId: ${msg.sessionID}, chatSeq: ${msg.chatSeq}")
                withdrawUseCase.handleWithdrawCmd(msg, isOnlineMsg = false)
            }
        }

        dbRepo.storeMessages(groupMsg.msgList)

        if (notifyRecv) {
            val msgs = groupMsg.msgList.map { it.toGimMessage() }
            MessageManager.notifyMessagesReceived(msgs)
        }
    }

    /**
     * 过滤重复消息
     */
    private suspend fun filterRecurMsgs(
        groupId: String,
        msgList: MutableList<Message>,
        channel: Int
    ) {
        GimLog.group.d("c2g.before recur: groupId $groupId, msgSize: ${msgList.size}, channel: $channel")
        // A null answer from the repository skips filtering, so the whole list is kept.
        val chatSeqList = dbRepo.getGroupExistMessageSeqs(groupId, msgList, channel) ?: return

        val filteredMsgs = ArrayList<Message>()
        for (msg in msgList) {
            // The repository returns the seqs that already exist; any message whose chatSeq
            // appears there counts as a duplicate.
            if (chatSeqList.contains(msg.chatSeq)) {
                filteredMsgs.add(msg)
            }
        }
        // Removal uses Message equality on the in-place list shared with the caller.
        msgList.removeAll(filteredMsgs)
        GimLog.group.d("c2g.after recur: groupId $groupId, msgSize: ${msgList.size}, channel: $channel, recur seqs: $filteredMsgs")
    }

    /**
     * Segments with seq below nextSegment.seq are dropped, the matching one is replaced, and
     * higher ones are kept. For example, old seqs 1, 2, 3 with nextSegment seq 2 give
     * [nextSegment, old 3].
     */
    private fun buildNextReqSegments(oldSegments: List<GroupMsgSegment>, nextSegment: GroupMsgSegment): List<GroupMsgSegment> {
        val result = ArrayList<GroupMsgSegment>()
        for (segment in oldSegments) {
            when {
                nextSegment.seq == segment.seq -> {
                    //如果sequence相同，则替换
                    result.add(nextSegment)
                }

                nextSegment.seq < segment.seq -> {
                    //如果有小的sequence, 则添加旧的segment
                    result.add(segment)
                }
            }
        }

        GimLog.im.i("next req segs $result")
        return result
    }

    private suspend fun genReqSegmentsFromGroupInfos(
        chatMsgSegments: MutableList<GroupMsgSegment>,
        systemMsgSegments: MutableList<GroupMsgSegment>,
        groupInfos: List<GimGroupInfo>
    ) {
        for (groupInfo in groupInfos) {
            val groupId = groupInfo.groupId
            val chatGimSessionId = GroupMessageSql.toSessionId(groupId)
            // The chat start seq comes from the local session, while the system start seq below
            // comes from the database.
            val localChatMsgSeq = ConversationManager.getSessionLastSeq(chatGimSessionId)
            if (groupInfo.latestSeqNo > localChatMsgSeq) {
                // For example, local seq 10 and latestSeqNo 15 give GroupMsgSegment(groupId, 10,
                // 16). Groups with no newer seq get no chat segment.
                val segment = GroupMsgSegment(groupId, localChatMsgSeq, groupInfo.latestSeqNo + 1L)
                chatMsgSegments.add(segment)
                GimLog.group.i("add chat msg offline segment, $segment")
            }
            val groupSysMsgLatestSeq = groupInfo.latestSysSeqNo
            // A group with no system seq skips only the system part; its chat segment has already
            // been added, and the loop moves on to the next group.
            if (groupSysMsgLatestSeq <= 0L) {
                GimLog.group.i("no sys msg, return")
                continue
            }
            // The second argument 1 matches the value used when fetching system messages.
            val localSysMsgSeq = dbRepo.getGroupMsgMaxSeq(groupId, 1)
            if (groupSysMsgLatestSeq > localSysMsgSeq) {
                // As with chat, the end value is the latest seq plus one, so local 3 and latest 7
                // give (groupId, 3, 8).
                val segment = GroupMsgSegment(groupId, localSysMsgSeq, groupSysMsgLatestSeq + 1L)
                systemMsgSegments.add(segment)
                GimLog.group.i("add system msg offline segment, $segment")
            }
        }
    }
}
