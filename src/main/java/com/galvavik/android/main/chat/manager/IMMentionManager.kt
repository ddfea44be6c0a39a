/*
 * Keeps a per-session cache of mention records in a StateFlow keyed by session id, backed by a
 * database DAO. Writers change the database first and then update the flow, either by reloading
 * the session through refreshSession or by merging or removing entries in memory. Incoming
 * messages go through handleReceiveAtMeMsg, which filters and parses them into records and passes
 * them to addMentions. Remote lists arrive through syncFetchRemoteMentionMeData and replace a
 * whole session. The non-suspend methods launch on a shared IO scope, while the suspend ones run
 * in the caller's coroutine.
 */
package com.galvavik.android.main.chat.manager

import app.chat.toMentionRecordBean
import chat.group.api.GroupChatSuspendApi
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.db.DBManager
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean
import com.galvavik.android.main.chat.db.dao.IMMentionRecordDao
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import unnamed.TextMessageExtra

object IMMentionManager {

    /**
     * Returns null when no database is open or opening it throws, so each caller's DAO call is
     * skipped via ?. and the flow update that follows still runs.
     */
    private fun getDao(): IMMentionRecordDao? {
        return try {
            DBManager.currentDatabase?.mentionRecordDao
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            null
        }
    }

    /** Reloads one session's mentions from the database into the in-memory flow. */
    suspend fun refreshSession(sessionId: String) {
        val list = try {
            getDao()?.getBySessionId(sessionId)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            null
        } ?: emptyList()
        // Dropping empty sessions keeps the map free of empty lists, so a session with no records
        // shows up as a missing key.
        _mentionsFlow.update { current ->
            val next = current.toMutableMap()
            if (list.isEmpty()) {
                next.remove(sessionId)
            } else {
                next[sessionId] = list
            }
            next
        }
    }

    /**
     * Returns at once, because the insert and reload run later on scope, so getMentions called
     * right after may not yet include mention.
     */
    fun addMention(mention: IMMentionRecordBean) {
        scope.launch {
            try {
                getDao()?.insertAll(listOf(mention))
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
            refreshSession(mention.sessionId)
        }
    }

    suspend fun addMentions(newMentions: List<IMMentionRecordBean>) {
        if (newMentions.isEmpty()) return
        try {
            getDao()?.insertAll(newMentions)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
        // Merges in memory instead of rereading the database, so the flow shows the new records
        // even when the insert failed or no database is open.
        _mentionsFlow.update { current ->
            val next = current.toMutableMap()
            newMentions.groupBy { it.sessionId }.forEach { (sessionId, list) ->
                val exist = next[sessionId] ?: emptyList()
                // Keep the first record for each seqId
                val seen = HashSet<String>()
                // Example: existing seqIds [1, 2] plus new [2, 3] gives [1, 2, 3], and the cached
                // record for 2 wins because exist comes first.
                val merged = (exist + list).filter { seen.add(it.seqId) }
                next[sessionId] = merged
            }
            next
        }
    }

    fun deleteMention(sessionId: String, seqId: String) {
        scope.launch {
            try {
                getDao()?.deleteBySessionAndSeqId(sessionId, seqId)
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
            refreshSession(sessionId)
        }
    }

    fun clearAll() {
        // Only the in-memory map is cleared, and the database rows stay, so a later refreshSession
        // brings a session's records back.
        scope.launch { _mentionsFlow.value = emptyMap() }
    }

    fun clearSession(sessionId: String) {
        scope.launch {
            try {
                getDao()?.deleteBySessionId(sessionId)
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
            refreshSession(sessionId)
        }
    }

    suspend fun clearSessions(sessionIds: List<String>) {
        if (sessionIds.isEmpty()) return
        try {
            getDao()?.deleteBySessionIds(sessionIds)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
        // Keeps the same map instance when none of the ids were cached.
        _mentionsFlow.update { current ->
            val next = current.toMutableMap()
            var updated = false
            sessionIds.forEach { sessionId ->
                if (next.remove(sessionId) != null) {
                    updated = true
                }
            }
            if (updated) next else current
        }
    }

    /**
     * Reads the current snapshot without suspending, and an unknown session gives an empty list.
     */
    fun getMentions(sessionId: String): List<IMMentionRecordBean> {
        return _mentionsFlow.value[sessionId] ?: emptyList()
    }

    fun handleReceiveAtMeMsg(dataList: List<GimMessage>) {
        if (dataList.isEmpty()) return
        scope.launch {
            val atMeRecordList = mutableListOf<IMMentionRecordBean>()
            // Only group chat messages on the default channel can mention the user
            dataList.filter { it.talkType == TalkType.Talk_C2G && it.channel == 0 }.forEach { msg ->
                val messageExtra = try {
                    // A message whose extra fails to parse is logged and skipped without stopping
                    // the rest of the batch.
                    TextMessageExtra.parseFrom(msg.transExt)
                } catch (t: Throwable) {
                    CommonLog.e("safeThrowable", t)
                    null
                }
                messageExtra ?: return@forEach
                val uid = GalvavikConfigSp.uid.toString()
                // mentionAll counts even if the user is not listed, and isMentionAll then stores
                // 1, otherwise 0; uids are compared as strings.
                val isAtMe = messageExtra.mentionAll || messageExtra.mentionUsersList.any { it.uid == uid }
                if (isAtMe) {
                    atMeRecordList.add(
                        IMMentionRecordBean(
                            sessionId = msg.convId,
                            seqId = msg.chatSeq.toString(),
                            senderId = msg.fromUid,
                            timestamp = msg.timestamp,
                            isMentionAll = if (messageExtra.mentionAll) 1 else 0
                        )
                    )
                }
            }
            if (atMeRecordList.isEmpty()) return@launch
            ChatLogger.log(TAG, " handleReceiveAtMeMsg new atMeRecordList.size = ${atMeRecordList.size}")
            // Runs inside the launched coroutine, so the insert and merge happen off the caller's
            // thread.
            addMentions(atMeRecordList)
        }
    }

    fun replaceMentions(sessionId: String, mentions: List<IMMentionRecordBean>) {
        scope.launch { syncReplaceMentions(sessionId, mentions) }
    }

    suspend fun syncFetchRemoteMentionMeData(convId: String) {
        // convId must parse as a Long, since toLong throws otherwise; a failed response leaves
        // both the database and the cache unchanged.
        val rsp = api.fetchAtMsgList(convId.toLong())
        if (!rsp.isSuccess) return
        val mentions = rsp.data?.map { it.toMentionRecordBean(convId) } ?: emptyList()
        syncReplaceMentions(convId, mentions)
    }

    suspend fun syncReplaceMentions(sessionId: String, mentions: List<IMMentionRecordBean>) {
        try {
            // The session is then reread from the database, so the flow shows what the DAO stored,
            // not the mentions argument; with no database open the session drops out of the cache.
            getDao()?.replaceMentionsForSession(sessionId, mentions)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
        refreshSession(sessionId)
    }

    private val TAG = "IMMentionManager"

    private val api = GroupChatSuspendApi()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other jobs, and
     * Dispatchers.IO keeps the DAO calls off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Maps session id to its records; only this object writes it, and other code reads
     * mentionsFlow.
     */
    private val _mentionsFlow = MutableStateFlow<Map<String, List<IMMentionRecordBean>>>(emptyMap())
    val mentionsFlow: StateFlow<Map<String, List<IMMentionRecordBean>>> = _mentionsFlow.asStateFlow()
}
