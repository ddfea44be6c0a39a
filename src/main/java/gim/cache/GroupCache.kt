/*
 * Keeps per-group state for group messaging: the latest seq per group and channel, a bounded list
 * of recent message seqs per id and channel for duplicate checks, cached UserGroupInfo per group,
 * a ready flag and a list of pending messages. Every channel-taking method treats channel 0 as the
 * first map set and any other value as the second. All maps are concurrent, so callers read and
 * write from several threads without outside locking.
 */
package gim.cache

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.group.UserGroupInfo
import com.lanvalix.gim.sdk.storage.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class GroupCache {

    @Volatile
    private var ready = AtomicBoolean(false)

    private val seqsChannel0 = ConcurrentHashMap<String, Long>()
    private val seqsChannel1 = ConcurrentHashMap<String, Long>()

    // 每个conversationIDd 有个seq列表
    private val msgSeqsChannel0 = ConcurrentHashMap<String, CopyOnWriteArrayList<Long>>()
    private val msgSeqsChannel1 = ConcurrentHashMap<String, CopyOnWriteArrayList<Long>>()

    private val groupInfos = ConcurrentHashMap<String, UserGroupInfo>()

    /**
     * Not emptied by clear(); only clearMessages empties it.
     */
    private val pendingMessages = CopyOnWriteArrayList<Message>()

    /**
     * Hands back the live list; because it is a CopyOnWriteArrayList, iterating it sees a snapshot
     * and later adds do not disturb the loop.
     */
    fun getPendingMessages(): List<Message> {
        return pendingMessages
    }

    fun containsMsgSeq(sessionId: String, chatSeq: Long, channel: Int): Boolean {
        return if (channel == 0) {
            msgSeqsChannel0[sessionId]?.contains(chatSeq) ?: false
        } else {
            msgSeqsChannel1[sessionId]?.contains(chatSeq) ?: false
        }
    }

    /**
     * Overwrites rather than keeping the larger value, so a lower chatSeq replaces a higher one.
     */
    fun putSeq(
        groupId: String,
        channel: Int,
        chatSeq: Long
    ) {
        if (channel == 0) {
            seqsChannel0[groupId] = chatSeq
        } else {
            seqsChannel1[groupId] = chatSeq
        }
    }

    fun clear() {
        ready.set(false)
        groupInfos.clear()
        msgSeqsChannel0.clear()
        msgSeqsChannel1.clear()
        seqsChannel0.clear()
        seqsChannel1.clear()
    }

    fun removeSeq(groupId: String) {
        seqsChannel0.remove(groupId)
        seqsChannel1.remove(groupId)
    }

    fun clearMessages() {
        pendingMessages.clear()
    }

    fun addMessage(message: Message) {
        pendingMessages.add(message)
    }

    fun saveMsgSeq(groupId: String, chatSeq: Long, channel: Int) {
        val map = if (channel == 0) msgSeqsChannel0 else msgSeqsChannel1
        val seqs = map[groupId]
        if (seqs == null) {
            val list = CopyOnWriteArrayList<Long>()
            list.add(chatSeq)
            // If another thread stored a list between the lookup and here, putIfAbsent returns
            // that list and the seq is added to it instead, so the seq is not lost.
            map.putIfAbsent(groupId, list)?.add(chatSeq)
        } else {
            seqs.add(chatSeq)
            // Keeps the last 100 seqs on this path: the 101st add drops index 0, the oldest entry.
            if (seqs.size > 100) {
                seqs.removeAt(0)
            }
        }
        GimLog.group.d("save msg cache, groupId：$groupId, chatseq:$chatSeq")
    }

    /**
     * A group with no stored seq reads as 0.
     */
    fun getSeq(groupId: String, channel: Int): Long {
        return if (channel == 0) {
            seqsChannel0[groupId] ?: 0
        } else {
            seqsChannel1[groupId] ?: 0
        }
    }

    fun getGroupInfo(groupId: String): UserGroupInfo? {
        return groupInfos[groupId]
    }

    /** Drops the cached info of the group; getGroupInfo answers null for it until it is put again. */
    fun remove(groupId: String) {
        groupInfos.remove(groupId)
    }

    fun setReady(newValue: Boolean) {
        ready.set(newValue)
    }

    fun isReady(): Boolean {
        return ready.get()
    }

    fun putGroupInfos(groupinfos: List<UserGroupInfo>) {
        for (userGroupInfo in groupinfos) {
            groupInfos[userGroupInfo.groupInfo.groupId] = userGroupInfo
        }
    }

    fun putGroupInfo(groupId: String, groupInfo: UserGroupInfo) {
        groupInfos[groupId] = groupInfo
    }

    companion object
}
