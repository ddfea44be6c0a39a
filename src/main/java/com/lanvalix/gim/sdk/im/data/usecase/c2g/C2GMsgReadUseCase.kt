/*
 * Reports how far a group has been read to the server and keeps the local read seq in step with
 * it. reportRead first saves the requested seq to the cache and database. It then calls the
 * reporter, and if the response head succeeded it saves the sequence the server returned; failures
 * are only logged. Each write replaces the one before it.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.hasSucceeded
import app.im.group.GroupMsgReadReporter
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.cache.CacheHub
import im.storage.entity.SessionReadSeq

/**
 * 群消息已读上报
 * SessionReadSeq更新使用Last-Write-Win，不判断seq是否变大
 *
 */
class C2GMsgReadUseCase(
    private val readRepo: GroupMsgReadReporter,
    private val dbRepo: DbRepository
) {

    /**
     * note
     * session read seq 保存，保持 last write win 的策略，不需要判断发送的和返回的 seq 大小关系。
     */
    suspend fun reportRead(groupId: String, seq: Long) {
        val sessionId = GroupMessageSql.toSessionId(groupId)
        GimLog.msg.i("update group $groupId read seq before request, read seq ${seq}")
        // Saved before the request, so the local read state changes even if the call fails.
        saveReadSeq(sessionId, seq)
        readRepo(groupId, seq).handleSuspend({ success ->
            if (success.data.head.hasSucceeded() == true) {
                GimLog.msg.i("update group $groupId read seq after request, read seq ${success.data.sequence}")
                // The server's sequence may be lower than the seq that was sent, and it still
                // replaces it.
                saveReadSeq(sessionId, success.data.sequence)
            } else {
                GimLog.msg.i("send group $groupId read request fail, read seq $seq, code: ${success.data.head?.code}, desc: ${success.data.head?.desc}")
            }
        }, { failure ->
            GimLog.msg.i("send group $groupId read request fail, read seq $seq, code: ${failure.errorCode}, desc: ${failure.msg}")
        })
    }

    private suspend fun saveReadSeq(sessionId: String, seq: Long) {
        CacheHub.instance.sessionCache.getSession(sessionId)?.readSeq = seq
        dbRepo.updateReadSeq(SessionReadSeq(sessionId, seq, 0L))
    }

}
