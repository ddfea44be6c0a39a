/*
 * Holds per-session chat state in memory: offline and roam ChatInfo keyed by sender uid, recently
 * used Session objects in an LRU of 256, the last message, the no-disturb flag, the read seq, the
 * highest chat seq and the set of sessions being pulled. Getters return null, 0 or false for
 * unknown keys instead of loading anything. clearAll empties every structure, while
 * clearRoamChatInfos drops only the roam infos.
 */
package gim.cache

import androidx.collection.LruCache
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class SessionCache {

    //session key
    private val chatInfos = ConcurrentHashMap<String, ChatInfo>()

    private val roamChatInfos = ConcurrentHashMap<String, ChatInfo>()

    private val maxChatSeqs = ConcurrentHashMap<String, Long>()


    /**
     * updatePulling adds and removes entries using each Chat's sessionId, and isPulling checks
     * membership.
     */
    private val pullingSessions = CopyOnWriteArraySet<String>()

    //session key
    private val sessions = LruCache<String, Session>(256)

    //session key
    private val lastMessages = ConcurrentHashMap<String, Message>()

    //session key
    private val noDisturbFlags = ConcurrentHashMap<String, Boolean>()

    private val readSeqs = ConcurrentHashMap<String, Long>()

    fun getReadSeq(sessionId: String): Long {
        return readSeqs[sessionId] ?: 0
    }

    fun clearUnreadCounts() {
        // Iterates a snapshot but writes through sessions[], so a session evicted meanwhile is
        // skipped by the safe call; the lookup also refreshes its LRU position.
        for ((sessionId, session) in sessions.snapshot()) {
            GimLog.msg.i("clear cache session: $sessionId unreadCount")
            sessions[sessionId]?.unreadCount = 0
        }
    }

    fun getLastMsgId(sessionId: String): Long? {
        return sessions[sessionId]?.lastMsgId
    }

    fun getChatInfo(uid: String): ChatInfo? {
        return chatInfos[uid]
    }

    fun removeChatInfo(uid: String) {
        chatInfos.remove(uid)
    }

    fun removeSession(sessionId: String) {
        sessions.remove(sessionId)
    }

    fun clearAll() {
        chatInfos.clear()
        roamChatInfos.clear()
        pullingSessions.clear()
        sessions.evictAll()
        lastMessages.clear()
        noDisturbFlags.clear()
        readSeqs.clear()
        maxChatSeqs.clear()
    }

    fun clearRoamChatInfos() {
        roamChatInfos.clear()
    }

    fun getChats(): List<Chat> {
        val chats = mutableListOf<Chat>()
        // Each Chat pairs an offline info's fromUid with its localSeq; roam infos are not
        // included.
        for (chatInfo in chatInfos) {
            val c = Chat(chatInfo.value.fromUid, chatInfo.value.localSeq)
            chats.add(c)
        }
        return chats
    }

    fun getRoamChatInfo(uid: String): ChatInfo? {
        return roamChatInfos[uid]
    }

    fun getMaxChatSeq(sessionId: String): Long? {
        return maxChatSeqs[sessionId]
    }

    fun removeSessions(sessionIds: List<String>) {
        sessionIds.forEach { this.sessions.remove(it) }
    }

    fun getSession(sessionId: String): Session? {
        return sessions[sessionId]
    }

    fun getLastMessage(sessionId: String): Message? {
        return lastMessages[sessionId]
    }

    /**
     * Null means no flag was ever set for the session.
     */
    fun getNoDisturb(sessionId: String): Boolean? {
        return noDisturbFlags[sessionId]
    }

    fun isPulling(sessionId: String): Boolean {
        return pullingSessions.contains(sessionId)
    }

    fun putSession(session: Session) {
        sessions.put(session.sessionId, session)
    }

    fun putRoamChatInfos(infos: List<ChatInfo>) {
        for (it in infos) {
            GimLog.msg.i(" set c2c roam chat infos,$it")
            roamChatInfos[it.fromUid] = it
        }
    }

    fun putReadSeq(sessionId: String, chatSeq: Long) {
        readSeqs[sessionId] = chatSeq
    }

    // 设置群免打扰 -> 设置群SessionID免教扰
    fun setGroupNoDisturb(groupId: String, noDisturb: Boolean) {
        // Converts the group id to its session id, so the group and session setters share one key
        // space in noDisturbFlags.
        val sessionId = GroupMessageSql.toSessionId(groupId)
        noDisturbFlags[sessionId] = noDisturb
    }

    // 设置免打扰
    fun setNoDisturb(sessionId: String, noDisturb: Boolean) {
        noDisturbFlags[sessionId] = noDisturb
    }

    fun putChatInfos(infos: List<ChatInfo>) {
        for (chatInfo in infos) {
            // A later info with the same fromUid replaces the earlier one.
            GimLog.msg.i("recv offline message chat infos,$chatInfo")
            this.chatInfos[chatInfo.fromUid] = chatInfo
        }
    }

    fun updatePulling(chatList: List<Chat>, pulling: Boolean) {
        chatList.forEach {
            if (pulling) {
                pullingSessions.add(it.sessionId)
            } else {
                pullingSessions.remove(it.sessionId)
            }
        }
    }

    //更新localSeq
    fun setLocalSeq(sessionId: String, localSeq: Long) {
        // Only updates an entry already in chatInfos; with none, nothing happens.
        chatInfos[sessionId]?.localSeq = localSeq
    }

    fun updateMaxChatSeq(sessionId: String, chatSeq: Long) {
        // Keeps the larger value and reads a missing entry as 0: stored 5 then 3 stays 5, then 8
        // becomes 8. A chatSeq of 0 or below is never stored for an unknown session.
        val maxChatSeq = maxChatSeqs[sessionId] ?: 0
        if (maxChatSeq < chatSeq) {
            maxChatSeqs[sessionId] = chatSeq
        }
    }

    fun putLastMessage(sessionId: String, msg: Message?) {
        // ConcurrentHashMap cannot hold null values, so null removes the entry instead.
        if (msg == null) {
            lastMessages.remove(sessionId)
        } else {
            lastMessages[sessionId] = msg
        }
    }

    companion object
}
