/*
 * Loads a page of group chat history in either direction from an anchor message or sequence
 * number, asking the server for any ranges that are missing locally. Each public loader reads
 * local rows from DbRepository and turns their sorted chatSeq values into GroupMsgSegment ranges:
 * holes between local rows, plus an open head or tail range when the page is short. It then hands
 * the rows and segments to C2GFetchMsgUseCase. When that fetch succeeds, the rows are interleaved
 * with channel-1 messages from the same timestamp range by mergeSystemMsg, inside an AppScope
 * coroutine, and delivered as GimMessage through the caller's DataCallback. Gap segments found by
 * the newer walks are marked reverse = false and those found by the older walks reverse = true.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import gim.convert.toGimMessage
import app.dispatch.StatDispatchers
import app.group2.GroupRepository
import app.scope.AppScope
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.message.IdGenerator
import com.lanvalix.gim.sdk.model.group.GroupMsgSegment
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.storage.Message
import kotlinx.coroutines.launch

/**
 * Holds no state besides its two collaborators, and every call builds its own lists, so concurrent
 * loads share nothing here.
 */
internal class C2GHistoryMsgUseCase(
    private val dbRepository: DbRepository,
    private val fetchMsgUseCase: C2GFetchMsgUseCase
) {

    /**
     * Walks the seqs of rows newer than lastMsg in ascending order, starting from lastMsg's seq (0
     * when null), and emits a segment for every jump larger than one. For example, lastMsg seq 10
     * with local seqs 11, 12, 15: 11 and 12 are continuous, 15 yields segment 12..15, and with
     * pageSize 20 a tail segment from 15 with maxSeqNo 0 is added.
     */
    private fun buildNewerSegments(
        groupId: String,
        localDbData: List<Message>,
        pageSize: Int,
        lastMsg: Message?
    ): List<GroupMsgSegment> {
        val segments = mutableListOf<GroupMsgSegment>()
        // With no newer local rows, one segment from lastMsg's seq with maxSeqNo 0 is the whole
        // result; the log text describes it as loading new data from the server.
        if (localDbData.isEmpty()) {
            segments.add(
                GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = lastMsg?.chatSeq ?: 0,
                    maxSeqNo = 0,
                    false
                )
            )
            GimLog.group.i("getNewerModeSpaceSegments no more local data, add segment to load new data from server: $segments")
        } else {
            val dbSeqList = localDbData.map { it.chatSeq }.sorted()
            var beginSeq = lastMsg?.chatSeq ?: 0
            GimLog.group.d("getNewerModeSpaceSegments get space segments, local seqs: $dbSeqList")
            for (seq in dbSeqList) {
                // Equal seqs, whether duplicates or a row with lastMsg's own seq, are skipped
                // without moving beginSeq.
                if (beginSeq != seq) {
                    if (beginSeq + 1 == seq) {
                        GimLog.group.d("getNewerModeSpaceSegments get space segments, continuous seqs, beginSeq $beginSeq, seq $seq")
                    } else {
                        // Only gap segments get a fresh id from IdGenerator.nextLongId(); the tail
                        // and empty-case segments leave that argument at its default.
                        val segment = GroupMsgSegment(
                            groupId = groupId,
                            minSeqNo = beginSeq,
                            maxSeqNo = seq,
                            reverse = false,
                            seq = IdGenerator.nextLongId()
                        )
                        segments.add(segment)
                        GimLog.group.d("getNewerModeSpaceSegments get space segments, add segment $segment")
                    }
                    beginSeq = seq
                }
            }

            // A short page means local rows ran out before pageSize, so the range above the
            // highest local seq also has to be requested.
            if (dbSeqList.size < pageSize) {
                val segment = GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = beginSeq,
                    maxSeqNo = 0,
                    reverse = false
                )
                segments.add(segment)

                GimLog.group.i("getNewerModeSpaceSegments local msg size not enough, add segment: $segment")
            }
        }

        return segments
    }

    /**
     * Same walk as buildNewerSegments, but anchored on a seq instead of a message, so a local row
     * at targetSeq counts as continuous. For example, targetSeq 10 with local seqs 10, 11, 14:
     * beginSeq is 9, 10 and 11 are continuous, and 14 yields 11..14. A targetSeq of 0 clamps the
     * start to 0.
     */
    private fun buildNewerSegmentsBySeq(
        groupId: String,
        localDbData: List<Message>,
        pageSize: Int,
        targetSeq: Long
    ): List<GroupMsgSegment> {
        val segments = mutableListOf<GroupMsgSegment>()
        // The empty case, like the walk below, starts at targetSeq - 1.
        if (localDbData.isEmpty()) {
            segments.add(
                GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = maxOf(targetSeq - 1, 0),
                    maxSeqNo = 0,
                    false
                )
            )
            GimLog.group.i("getNewerModeSpaceSegmentsBySeq no more local data, add segment to load new data from server: $segments")
        } else {
            val dbSeqList = localDbData.map { it.chatSeq }.sorted()
            var beginSeq = maxOf(targetSeq - 1, 0) // 从目标seq-1开始
            GimLog.group.d("getNewerModeSpaceSegmentsBySeq get space segments, local seqs: $dbSeqList")
            for (seq in dbSeqList) {
                if (beginSeq != seq) {
                    if (beginSeq + 1 == seq) {
                        GimLog.group.d("getNewerModeSpaceSegmentsBySeq getNewerModeSpaceSegmentsBySeq get space segments, continuous seqs, beginSeq $beginSeq, seq $seq")
                    } else {
                        val segment = GroupMsgSegment(
                            groupId = groupId,
                            minSeqNo = beginSeq,
                            maxSeqNo = seq,
                            reverse = false,
                            seq = IdGenerator.nextLongId()
                        )
                        segments.add(segment)
                        GimLog.group.d("getNewerModeSpaceSegmentsBySeq get space segments, add segment $segment")
                    }
                    beginSeq = seq
                }
            }
            // Same short-page rule as buildNewerSegments: pageSize 20 with 3 local rows adds an
            // open segment starting from the highest local seq.
            if (dbSeqList.size < pageSize) {
                val segment = GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = beginSeq,
                    maxSeqNo = 0,
                    reverse = false
                )
                segments.add(segment)
                GimLog.group.i("getNewerModeSpaceSegmentsBySeq local msg size not enough, add segment: $segment")
            }
        }
        return segments
    }

    /**
     * Builds descending segments for an older page anchored on lastMsg, whose own seq is added so
     * the gap just below it is found. For example, lastMsg 20, local 19, 18, 15, localMaxSeq 25,
     * remoteLatestSeq 30, pageSize 20 gives three segments: 25..0 (head), 15..18 (reverse gap),
     * then 0..15 (tail).
     */
    private fun buildAppendSegments(
        groupId: String,
        localDbData: List<Message>,
        localMaxSeq: Long,
        remoteLatestSeq: Long,
        pageSize: Int,
        lastMsg: Message?
    ): List<GroupMsgSegment> {
        val segments = mutableListOf<GroupMsgSegment>()
        val seqList = localDbData.map { it.chatSeq }.toMutableList()

        lastMsg?.let { seqList.add(it.chatSeq) }
        val dbSeqList = seqList.sortedDescending()

        // Starts at the highest seq, or 0 when there are none; since the loop skips index 0, this
        // value only seeds the comparison with the second element.
        var lastSeq = dbSeqList.firstOrNull() ?: 0
        // When the server reports a seq above anything stored locally, a head segment from
        // localMaxSeq with maxSeqNo 0 comes first; remoteLatestSeq 0 adds nothing.
        if (localMaxSeq < remoteLatestSeq && remoteLatestSeq > 0) {
            val segment = GroupMsgSegment(
                groupId = groupId,
                minSeqNo = localMaxSeq,
                maxSeqNo = 0
            )
            segments.add(segment)
            GimLog.group.i("load history message, create append segment: $segment")
        }

        GimLog.group.d(" get space segments, local seqs: $dbSeqList")
        for ((i, seq) in dbSeqList.withIndex()) {
            // 忽略第一个，第一条数据需要和本地最大或者服务端最大处理

            if (i != 0 && lastSeq != seq) {
                // In descending order a neighbour exactly one lower is continuous; 18 followed by
                // 15 instead produces segment 15..18.
                if (lastSeq == seq + 1) {
                    GimLog.group.d(" get space segments, continuous seqs, lastSeq $lastSeq, seq $seq")
                } else {
                    val segment = GroupMsgSegment(
                        groupId = groupId,
                        minSeqNo = seq,
                        maxSeqNo = lastSeq,
                        reverse = true,
                        seq = IdGenerator.nextLongId()
                    )
                    segments.add(segment)
                    GimLog.group.d(" get space segments, add segment $segment")
                }
            }
            // lastSeq advances on every iteration, including index 0 and duplicates, which then
            // compare equal and are skipped.
            lastSeq = seq

        }

        // The size counted here includes lastMsg's seq when lastMsg is given, so pageSize - 1
        // local rows plus lastMsg already count as a full page and add no tail.
        if (dbSeqList.size < pageSize) {
            val last = dbSeqList.lastOrNull() ?: 0
            // An empty list or a smallest seq of 0 or 1 adds no tail segment; otherwise the tail
            // runs from 0 up to that smallest seq.
            if (last > 1) {
                val segment = GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = 0,
                    maxSeqNo = dbSeqList.last()
                )
                segments.add(segment)
                GimLog.group.i("load history message, create append last segment: $segment")
            }
        }

        return segments
    }


    /**
     * Walks local seqs downward from targetSeq + 1, so a row at targetSeq is continuous and
     * everything below it is checked for gaps. For example, targetSeq 20 with local 20, 19, 16 and
     * pageSize 20: lastSeq starts at 21, 20 and 19 are continuous, 16 yields 16..19, and the short
     * page adds 0..16.
     */
    private fun buildOlderSegmentsBySeq(
        groupId: String,
        localDbData: List<Message>,
        pageSize: Int,
        targetSeq: Long
    ): List<GroupMsgSegment> {
        val segments = mutableListOf<GroupMsgSegment>()
        // With no local rows, the whole range from 0 up to targetSeq + 1 becomes a single segment.
        if (localDbData.isEmpty()) {
            segments.add(
                GroupMsgSegment(
                    groupId = groupId,
                    minSeqNo = 0,
                    maxSeqNo = targetSeq + 1
                )
            )
        } else {
            val dbSeqList = localDbData.map { it.chatSeq }.sortedDescending()
            var lastSeq = targetSeq + 1
            GimLog.group.d("getOlderModeSpaceSegmentsBySeq get space segments, local seqs: $dbSeqList")
            for (seq in dbSeqList) {
                // Duplicate seqs are skipped and leave lastSeq where it was.
                if (lastSeq != seq) {
                    if (lastSeq == seq + 1) {
                        GimLog.group.d("getOlderModeSpaceSegmentsBySeq get space segments, continuous seqs, lastSeq $lastSeq, seq $seq")
                    } else {
                        val segment = GroupMsgSegment(
                            groupId = groupId,
                            minSeqNo = seq,
                            maxSeqNo = lastSeq,
                            reverse = true,
                            seq = IdGenerator.nextLongId()
                        )
                        segments.add(segment)
                        GimLog.group.d("getOlderModeSpaceSegmentsBySeq get space segments, add segment $segment")
                    }
                    lastSeq = seq
                }
            }

            // dbSeqList is non-empty in this branch, so last() is the smallest seq; a value of 0
            // or 1 adds no tail segment.
            if (dbSeqList.size < pageSize) {
                val last = dbSeqList.last()
                if (last > 1) {
                    val segment = GroupMsgSegment(
                        groupId = groupId,
                        minSeqNo = 0,
                        maxSeqNo = last
                    )
                    segments.add(segment)
                    GimLog.group.i("getOlderModeSpaceSegmentsBySeq load history message, create append last segment: $segment")
                }
            }
        }

        return segments
    }

    /**
     * Adds channel-1 messages whose timestamps fall in the given range and returns everything in
     * ascending timestamp order as GimMessage. The sort is stable and chat messages are added
     * first, so on equal timestamps a chat message stays ahead of a system message.
     */
    private suspend fun mergeSystemMsg(
        groupId: String,
        chatMsgs: List<Message>,
        startTimestamp: Long,
        endTimestamp: Long
    ): List<GimMessage> {
        // A null result from the repository is treated as no system messages.
        val systemMsgs =
            dbRepository.loadGroupMessageByRange(
                groupId,
                startTimestamp,
                endTimestamp,
                1 // system message channel
            ) ?: listOf()

        GimLog.group.i("get system msg by range, groupId:$groupId, startTimestamp: $startTimestamp, endTimestamp: $endTimestamp, size: ${systemMsgs.size}")

        val mergedList = mutableListOf<Message>()
        mergedList.addAll(chatMsgs)
        mergedList.addAll(systemMsgs)

        if (mergedList.size > 1) {
            mergedList.sortWith(compareBy { it.timestamp }) // 按时间戳从小到大排序
        }

        GimLog.group.i("merge msgs, groupId:$groupId, chatMsgs size: ${chatMsgs.size}, final size:${mergedList.size}")
        return mergedList.map { it.toGimMessage() }
    }

    /**
     * A direct database read for the given channel, with no server fetch and no merging; a null
     * result becomes an empty list.
     */
    suspend fun loadGroupHistoryMessageByRange(
        groupId: String,
        startTimestamp: Long,
        endTimestamp: Long,
        channel: Int
    ): List<GimMessage> {
        val gimMessages = dbRepository.loadGroupMessageByRange(groupId, startTimestamp, endTimestamp, channel) ?: listOf()
        return gimMessages.map { it.toGimMessage() }
    }

    /**
     * Reads a local page for chatSeq, derives newer-mode gap segments from it and lets
     * C2GFetchMsgUseCase fill and merge them. Results reach callback only through the fetch use
     * case's callback; when loadGroupMessages returns null, neither onSuccess nor onFailure is
     * called.
     */
    suspend fun loadNewerHistoryMessage(
        convId: String,
        chatSeq: Long,
        pageSize: Int,
        callback: DataCallback<List<GimMessage>>?
    ) {
        // 基于指定的chatSeq加载新消息
        val chatHistoryMessages = mutableListOf<Message>()
        val localData = dbRepository.loadGroupMessages(convId, chatSeq, 0, pageSize)
        if (localData != null) {
            GimLog.group.i("load newer history message, groupId:$convId, local msg size: ${localData.size}, targetChatSeq: $chatSeq")

            chatHistoryMessages.addAll(localData)
            val segments = buildNewerSegmentsBySeq(convId, localData, pageSize, chatSeq)
            
            fetchMsgUseCase.fetchNewerSpaceChatMsgAndMerge(
                convId,
                chatHistoryMessages,
                pageSize,
                segments,
                object : DataCallback<MutableList<Message>> {
                    override fun onFailure(errCode: Int, errDesc: String?) {
                        callback?.onFailure(errCode, errDesc)
                    }

                    override fun onSuccess(data: MutableList<Message>) {
                        // mergeSystemMsg suspends and onSuccess does not, so the merge runs in a
                        // coroutine on AppScope with StatDispatchers.getDispatcher(), and callback
                        // is invoked from that coroutine.
                        AppScope.launch(StatDispatchers.getDispatcher()) {
                            if (data == null) return@launch
                            // The system-message range spans the first and last fetched chat
                            // messages; an empty result gives 0 for both bounds.
                            val startTimestamp = data.firstOrNull()?.timestamp ?: 0
                            val endTimestamp = data.lastOrNull()?.timestamp ?: 0
                            callback?.onSuccess(
                                mergeSystemMsg(
                                    convId,
                                    data,
                                    startTimestamp,
                                    endTimestamp
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Message-anchored variant: loadGroupHistoryMessage in MODE_NEWER picks the local page
     * relative to lastMsg, and buildNewerSegments derives the segments. A null lastMsg is passed
     * as null to the repository and makes both the segment walk and the system-message range start
     * at 0.
     */
    suspend fun loadNewerHistoryMessage(
        convId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        callback: DataCallback<List<GimMessage>>?
    ) {
        // The system-message range starts at lastMsg itself rather than at the first fetched
        // message, so system messages between lastMsg and the first newer chat message are
        // included.
        val startTimestamp = lastMsg?.timestamp ?: 0
        var endTimestamp: Long

        val chatHistoryMessages = mutableListOf<Message>()
        val localData =
            dbRepository.loadGroupHistoryMessage(
                convId,
                lastMsg?.message,
                pageSize,
                loadHistoryMode = LoadHistoryMode.MODE_NEWER
            )

        if (localData != null) {
            GimLog.group.i("load newer history message, groupId:$convId, local msg size: ${localData.size}, timestamp: ${lastMsg?.timestamp}")
            chatHistoryMessages.addAll(localData)

            val segments =
                buildNewerSegments(convId, localData, pageSize, lastMsg?.message)

            fetchMsgUseCase.fetchNewerSpaceChatMsgAndMerge(
                convId,
                chatHistoryMessages,
                pageSize,
                segments,
                object : DataCallback<MutableList<Message>> {
                    override fun onFailure(errCode: Int, errDesc: String?) {
                        callback?.onFailure(errCode, errDesc)
                    }

                    override fun onSuccess(data: MutableList<Message>) {
                        AppScope.launch(StatDispatchers.getDispatcher()) {
                            if (data == null) return@launch
                            // endTimestamp is assigned inside the coroutine; an empty fetched list
                            // leaves it at 0.
                            endTimestamp = data.lastOrNull()?.timestamp ?: 0
                            callback?.onSuccess(
                                mergeSystemMsg(
                                    convId,
                                    data,
                                    startTimestamp,
                                    endTimestamp
                                )
                            )
                        }
                    }
                })

        }
    }


    /**
     * Seq-anchored older load: it reads a local page via loadGroupMessagePage, builds descending
     * segments with buildOlderSegmentsBySeq and uses the older-mode fetch. As with the newer
     * loaders, a null local page means callback is never called.
     */
    suspend fun loadOlderHistoryMessage(
        convId: String,
        chatSeq: Long,
        pageSize: Int,
        callback: DataCallback<List<GimMessage>>?
    ) {
        val chatHistoryMessages = mutableListOf<Message>()

        // 基于指定的chatSeq加载历史消息
        val localData = dbRepository.loadGroupMessagePage(convId, chatSeq, 0, pageSize)

        if (localData != null) {
            GimLog.group.i("load older history message, groupId:$convId, local msg size: ${localData.size}, chatSeq: $chatSeq")

            chatHistoryMessages.addAll(localData)
            val segments = buildOlderSegmentsBySeq(convId, localData, pageSize, chatSeq)
            
            fetchMsgUseCase.fetchOlderSpaceChatMsgAndMerge(
                convId,
                chatHistoryMessages,
                pageSize,
                segments,
                object : DataCallback<MutableList<Message>> {
                    override fun onFailure(errCode: Int, errDesc: String?) {
                        callback?.onFailure(errCode, errDesc)
                    }

                    override fun onSuccess(data: MutableList<Message>) {
                        AppScope.launch(StatDispatchers.getDispatcher()) {
                            if (data == null) return@launch
                            // toList takes a snapshot of the fetched list before the suspending
                            // mergeSystemMsg call and its timestamp reads.
                            val msgList = data.toList()
                            val startTimestamp = msgList.firstOrNull()?.timestamp ?: 0
                            val endTimestamp = msgList.lastOrNull()?.timestamp ?: 0
                            callback?.onSuccess(
                                mergeSystemMsg(
                                    convId,
                                    msgList,
                                    startTimestamp,
                                    endTimestamp
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Message-anchored older load that also compares the local maximum seq with the group's
     * latestSeqNo from GroupRepository, so that buildAppendSegments can request messages newer
     * than anything stored.
     */
    suspend fun loadOlderHistoryMessage(
        convId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        callback: DataCallback<List<GimMessage>>?
    ) {
        val chatHistoryMessages = mutableListOf<Message>()
        var localData = dbRepository.loadGroupHistoryMessage(
            convId,
            lastMsg?.message,
            pageSize,
            loadHistoryMode = LoadHistoryMode.MODE_OLDER
        )

        if (localData != null) {
            // Missing group info counts as remoteLatestSeq 0, which adds no head segment.
            val info = GroupRepository.getGroupInfo(convId)
            val remoteLatestSeq = info?.latestSeqNo ?: 0
            val localMaxSeq = dbRepository.getGroupMsgMaxSeq(convId, 0)

            GimLog.group.i("load older history message, groupId:$convId, local msg size: ${localData.size}, timestamp: ${lastMsg?.timestamp}" + "\uff0cremoteLatestSeq: $remoteLatestSeq, localMaxSeq: $localMaxSeq")
            // On a first load (no lastMsg) for a group with no seq on either side, the local rows
            // are returned without any server fetch, and callback runs directly in the caller's
            // coroutine rather than in a launched one.
            if (lastMsg == null && remoteLatestSeq == 0L && localMaxSeq == 0L) {
                GimLog.group.i("load older history message, no remote msg, return local msg. size: ${localData.size}")

                val msgListAppend = localData.toList()
                val firstTimestamp = msgListAppend.firstOrNull()?.timestamp ?: 0
                // The system-message range here starts at the first local row's timestamp, and 0
                // is passed as its end.
                callback?.onSuccess(
                    mergeSystemMsg(
                        convId,
                        msgListAppend,
                        firstTimestamp,
                        0
                    )
                )
                return
            }

            chatHistoryMessages.addAll(localData)
            val segments = buildAppendSegments(convId, localData, localMaxSeq, remoteLatestSeq, pageSize, lastMsg?.message)

            fetchMsgUseCase.fetchOlderSpaceChatMsgAndMerge(
                convId,
                chatHistoryMessages,
                pageSize,
                segments,
                object : DataCallback<MutableList<Message>> {
                    override fun onFailure(errCode: Int, errDesc: String?) {
                        callback?.onFailure(errCode, errDesc)
                    }

                    override fun onSuccess(data: MutableList<Message>) {
                        AppScope.launch(StatDispatchers.getDispatcher()) {
                            if (data == null) return@launch
                            val msgListAppend = data.toList()

                            // The range runs from the first fetched message's timestamp to
                            // lastMsg's timestamp, so system messages up to the anchor are
                            // included; a null lastMsg makes the end 0.
                            val firstTimestamp = msgListAppend.firstOrNull()?.timestamp ?: 0

                            callback?.onSuccess(
                                mergeSystemMsg(
                                    convId,
                                    msgListAppend,
                                    firstTimestamp,
                                    lastMsg?.timestamp ?: 0
                                )
                            )
                        }

                    }
                })
        }
    }

}
