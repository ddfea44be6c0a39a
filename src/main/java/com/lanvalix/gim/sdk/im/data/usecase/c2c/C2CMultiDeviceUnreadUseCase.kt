/*
 * Keeps a one-to-one chat's read position in step across devices by pulling offline messages and
 * reporting read sequence numbers to the server. Reported seqs are capped at the session's align
 * cursor, so nothing past the messages already pulled is reported. Pulling offline messages moves
 * that cursor forward and then reports the session's stored read seq again. The session object
 * from ConversationManager is the shared state: it holds the local read seq, the last reported
 * read seq and the align cursor.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMultiDeviceUnreadRepository
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.updateMyReadSeq
import gim.convert.updateMyReportedReadSeq

internal class C2CMultiDeviceUnreadUseCase(
    private val multiRepo: C2CMultiDeviceUnreadRepository,
    private val dbRepo: DbRepository
) {
    /**
     * 获取已读上报需要同步的去掉离线消息部分的 chatSeq
     */
    private suspend fun getAlignReadSeq(targetId: String, chatSeq: Long): Long {
        val alignMsgCursor = getAlignMsgCursor(targetId)
        // With chatSeq 120 and a cursor of 100 this gives 100; with no session the cursor is 0, so
        // any non-negative seq becomes 0.
        return minOf(chatSeq, alignMsgCursor)
    }


    suspend fun alignOfflineMsg(sessionId: String, onlineMsg: Message, onMsgPulled: suspend (Message) -> Unit) {
        alignOfflineMsg(sessionId, listOf(onlineMsg), onMsgPulled)
    }

    /**
     * 拉取最新的会话消息，进行离线消息处理
     */
    suspend fun alignOfflineMsg(sessionId: String, onlineMsg: List<Message>, onMsgPulled: suspend (Message) -> Unit) {
        val myUid = GimManager.getInstance().getCurrentUid()
        if (sessionId.isEmpty() || myUid.isEmpty() || onlineMsg.isEmpty()) {
            return
        }

        // The seqs of messages that arrived online go to the server as an exclude list, so the
        // pull leaves them out.
        val excludeList = onlineMsg.map { it.chatSeq }

        val offlineMsgCursor = getAlignMsgCursor(sessionId)
        GimLog.msg.i("align offline message, sessionId = $sessionId, excludeList = $excludeList, offlineMsgCursor = $offlineMsgCursor")
        // A null result means there is nothing to deliver, so the method ends without reporting.
        val pull = multiRepo.alignOfflineMsg(sessionId, excludeList, offlineMsgCursor, myUid)
        if (pull == null) {
            return
        }

        for (c2cOfflineMessage in pull.pullMsgs) {
            GimLog.msg.i("align offline message success. session:${c2cOfflineMessage.fromUid} msg size: ${c2cOfflineMessage.msgs.size}")
            for (message in c2cOfflineMessage.msgs) {
                GimLog.msg.i("align message get msg, sessionId = $sessionId, chatSeq: ${message.chatSeq}")
                onMsgPulled.invoke(message)
            }
            // The cursor is moved after each group's messages have been handed to the callback,
            // using the seq the server returned for that group.
            ConversationManager.updateSessionMsgCursor(sessionId, c2cOfflineMessage.returnMsgSeq)
        }

        val session = ConversationManager.getSession(sessionId) ?: return
        // The stored read seq is reported again without being overwritten, because the higher
        // cursor may now let a larger seq through the cap.
        reportRemoveReadMsg(sessionId, session.myReadSeq, false)
    }

    suspend fun batchReportRemoveReadMsg(list: List<ReportMsgReadInfo>) {
        GimLog.msg.i("batch remove read msg,list size: ${list.size}")
        val reportMsgReadInfos = mutableListOf<ReportMsgReadInfo>()

        list.onEach {
            // Each item is changed in place, so the list sent to the server and the list used on
            // success both hold the capped seqs.
            it.seq = getAlignReadSeq(it.targetConvId, it.seq)
            ConversationManager.getSession(it.targetConvId)?.updateMyReadSeq(it.seq)
            reportMsgReadInfos.add(it)
        }

        multiRepo.reportReadInfo(reportMsgReadInfos).handleSuspend(onSuccess = {
            list.onEach {
                ConversationManager.getSession(it.targetConvId)?.updateMyReportedReadSeq(it.seq)
            }
        })
    }

    suspend fun getAlignMsgCursor(sessionId: String): Long {
        // A missing session or missing cursor gives 0, which later stops any report from being
        // sent.
        return ConversationManager.getSession(sessionId)?.alignMsgCursor ?: 0
    }

    fun isMultiDeviceUnreadEnabled(): Boolean {
        return multiRepo.isMultiDeviceUnreadEnabled()
    }

    /**
     * 上报消息已读状态
     * @param chatSeq 上报的seq，会与对齐游标取较小值
     */
    suspend fun reportRemoveReadMsg(targetId: String, chatSeq: Long, updateReadSeq: Boolean = true) {
        val session = ConversationManager.getSession(targetId) ?: return
        // The local read seq keeps the uncapped value; only the reported seq is capped.
        if (updateReadSeq) {
            session.updateMyReadSeq(chatSeq)
        }

        val alignReadSeq = getAlignReadSeq(targetId, chatSeq)
        // A capped seq of 0 means no cursor exists yet, so nothing is reported.
        if (alignReadSeq == 0L) {
            return
        }
        // With chatSeq 50, a cursor of 40 and a reported seq of 40, the capped seq is 40, so the
        // request is skipped.
        if (session.myReportedReadSeq >= alignReadSeq) {
            GimLog.minor.d("session ${session.sessionId} already reported seq $alignReadSeq, cache reported seq is ${session.myReportedReadSeq}")
            return
        }
        // The session is looked up again on success, and the reported seq is set only after the
        // server accepts the report.
        multiRepo.reportRemoveReadMsg(targetId, alignReadSeq).handleSuspend(onSuccess = {
            ConversationManager.getSession(targetId)?.updateMyReportedReadSeq(alignReadSeq)
        })
    }

    suspend fun clearMessages(){
        dbRepo.clearMessages()
    }

}
