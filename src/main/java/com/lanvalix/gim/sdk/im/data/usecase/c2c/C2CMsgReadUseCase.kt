/*
 * Relays C2C read positions between the read repository and ConversationManager. Reports go
 * straight to the repository. A pulled read position flows through updateReadState, which checks
 * that the response belongs to the signed-in user, stores the read and received-unread seqs, and
 * hands the stored state to the caller's callback.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMsgReadRepository
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import im.storage.entity.SessionReadSeq

/**
 * C2C消息已读业务逻辑类
 * 提供C2C消息已读相关功能，包括：
 * - 更新会话已读序列号状态
 * - 上报/拉取消息已读位置
 * - 批量上报消息已读
 */
internal class C2CMsgReadUseCase(
    private val readRepo: C2CMsgReadRepository
) {

    /**
     * 批量上报消息已读状态
     * 
     * 将多个会话的消息已读位置交给仓库上报。
     * 
     * @param list 消息已读信息列表
     */
    suspend fun batchReportMsgRead(list: List<ReportMsgReadInfo>) {
        GimLog.msg.i("batch report msg read,list size: ${list.size}")
        
        // An empty list is still passed to the repository; nothing here filters or splits the
        // batch.
        return readRepo.reportBatchMsgRead(list)
    }

    /**
     * 拉取指定会话的消息已读状态
     * 
     * 通过仓库拉取指定会话的消息已读位置，有结果时更新会话已读状态，然后通过回调通知业务层。
     * 
     * @param targetId 目标用户ID（会话对方）
     * @param callback 会话已读状态回调，当读取状态更新完成时调用
     */
    suspend fun pullMessageRead(
        targetId: String,
        callback: suspend (SessionReadSeq) -> Unit
    ) {
        // A null response ends the pull silently and the callback never runs; the response's from
        // and to UIDs become myUid and targetUid below.
        val response = readRepo.pullMessageRead(targetId) ?: return
        updateReadState(response.getFromUid(), response.getToUid(), response.getReadSeq(), response.getReceivedUnreadSeq(), callback)
    }

    /**
     * 上报单个会话的消息已读位置
     * 
     * 将指定会话的已读序列号交给仓库上报。
     * 
     * @param targetId 目标用户ID（会话对方）
     * @param seq 已读序列号，标记用户已读到的消息位置
     */
    suspend fun reportMsgRead(targetId: String, seq: Long) {
        GimLog.msg.i("report msg read, targetId: $targetId, seq: $seq")

        readRepo.reportMsgRead(targetId, seq)
    }

    /**
     * 更新指定会话的消息已读状态
     * 
     * 将已读序列号和未读序列号更新到会话管理器，再读取该会话的已读状态，然后触发回调通知业务层。
     * 
     * @param myUid 当前用户ID，用于校验是否与SDK用户ID一致
     * @param targetUid 目标用户ID（会话对方），用作会话ID
     * @param readSeq 已读序列号，标记用户已读到的消息位置
     * @param receivedUnreadSeq 已接收但未读序列号，标记用户已接收但未读的消息位置
     * @param onUpdateFinish 会话已读状态回调，当状态更新完成时调用
     */
    suspend fun updateReadState(
        myUid: String?,
        targetUid: String?,
        readSeq: Long,
        receivedUnreadSeq: Long,
        onUpdateFinish: suspend (SessionReadSeq) -> Unit
    ) {
        // Any missing UID, or a myUid that differs from the SDK's current user, is logged and
        // dropped without touching stored state or calling onUpdateFinish.
        if (myUid == null || targetUid == null || GimManager.getInstance().getCurrentUid() != myUid) {
            GimLog.msg.w("update read state return, myUid:$myUid, targetUid:$targetUid, sdkUid:${GimManager.getInstance().getCurrentUid()}")
            return
        }
        ConversationManager.updateSessionReadSeq(SessionReadSeq(
            sessionId = targetUid,  // targetUid一定和会话ID相同
            readSeq,
            receivedUnreadSeq
        ))
        // The callback receives the state read back from ConversationManager after the write, not
        // the object just built.
        val sessionReadSeq = ConversationManager.getSessionReadSeq(targetUid)
        // 业务层更新未读数及读状态
        onUpdateFinish(sessionReadSeq)
    }


}
