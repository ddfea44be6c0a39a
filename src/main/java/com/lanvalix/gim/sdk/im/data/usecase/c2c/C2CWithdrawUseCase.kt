/*
 * Withdraws one-to-one messages, both when the local user recalls their own message and when a
 * withdraw command arrives from the network or from roaming. A local withdraw passes
 * checkWithdrawPermission, builds a command payload and sends it through withdrawRepo; on success
 * onWithdrawSuccess marks the original message, saves a finished WithdrawRecord and updates the
 * conversation. An incoming command is checked against CacheHub.withdrawCache to skip duplicates,
 * saved to cache and database, then applied to the target message if that message is already
 * stored locally. preprocess runs a one-time migration and then loads stored records into the
 * cache, so commands saved earlier are recognized as duplicates.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import app.api.result.dataOrNull
import app.api.result.errorOrNull
import app.api.result.isSucceeded
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CReceiveMsgRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CWithdrawRepository
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import gim.cache.CacheHub
import gim.convert.buildMessageKey
import gim.convert.toGimMessage
import gim.prefs.SharedPrefs
import im.storage.entity.MessageWithDrawFlag
import im.storage.entity.SessionAbstract
import im.storage.entity.WithdrawRecord

internal class C2CWithdrawUseCase(
    private val withdrawRepo: C2CWithdrawRepository,
    private val receiveRepo: C2CReceiveMsgRepository,
    private val dbRepository: DbRepository,
) {

    /**
     * 构造撤回命令的消息体
     */
    private suspend fun createWithdrawCmdPayload(withdrawMessage: GimMessage): GimMessage {
        // The command payload reuses the target's timestamp, chatSeq, conversation, sender and
        // talk type; a missing sender becomes an empty string rather than failing.
        return MessageManager.sendTimestampedMessage(
            withdrawMessage.timestamp,
            withdrawMessage.chatSeq,
            withdrawMessage.convId,
            withdrawMessage.message.fromUid ?: "",
            withdrawMessage.talkType,
        ).toGimMessage()
    }

    private suspend fun fetchRemainWithdraw(): List<WithdrawRecord> = dbRepository.loadC2CRemainWithdrawCmd()

    /**
     * Each stored record is put into the withdraw cache, which the containsWithdraw checks in both
     * handle methods consult.
     */
    private suspend fun loadRemainWithdrawIntoCache() {
        fetchRemainWithdraw().forEach {
            GimLog.msg.d("get remain withdraw cmd,session id: ${it.sessionId}, chatSeq:${it.chatSeq}")
            CacheHub.withdrawCache.putWithdraw(it)
        }
    }

    /**
     * The preference flag makes this run once: every stored message of type 9 is replayed as an
     * offline command, so none is acked, and then all of them are deleted. The flag is written
     * only after the deletion, so a run that stops midway is repeated, and records already cached
     * are skipped as duplicates.
     */
    private suspend fun migrateC2CWithdrawMsg() {
        val migrate = SharedPrefs.getBoolean2(PREF_FILE_WITHDRAW, PREF_KEY_MIGRATE, false)
        if (migrate) {
            return
        }

        GimLog.msg.i("migrate withdraw msg begin")
        dbRepository.loadMessagesByType(9)?.forEach {
            handleWithdrawCmd(it, false)
        }

        dbRepository.deleteMessageByType(9)

        GimLog.msg.i("migrate withdraw msg finish")
        SharedPrefs.putBoolean(PREF_FILE_WITHDRAW, PREF_KEY_MIGRATE, true)
    }

    companion object {
        private const val PREF_FILE_WITHDRAW = "withdraw"
        private const val PREF_KEY_MIGRATE = "migrate"

        /**
         * Result codes of checkWithdrawPermission; the nonzero ones are also passed to the
         * caller's onFailure.
         */
        private const val WITHDRAW_PASS = 0
        private const val WITHDRAW_ERROR_OTHER_USER_MSG = 320000
        private const val WITHDRAW_ERROR_MSG_ALREADY_WITHDRAWN = 320001
        private const val WITHDRAW_ERROR_MSG_SEND_FAIL = 320002
    }

    /**
     * The objects are changed in place, so the caller's callback later receives originMessage with
     * its withdraw flag set.
     */
    private suspend fun onWithdrawSuccess(
        originMessage: GimMessage,
        withdrawCmdPayload: GimMessage,
        msgSeq: Long,
        msgTime: Long,
    ) {
        originMessage.message.withdraw = true
        withdrawCmdPayload.chatSeq = msgSeq
        withdrawCmdPayload.timestamp = msgTime

        // 撤回之后需要更新消息表状态
        dbRepository.updateMessageWithdrawFlag(MessageWithDrawFlag(originMessage.localMsgId, true))
        ConversationManager.onMessageWithdrawn(originMessage)
        // 保存撤回命令
        val withdrawRecord = WithdrawRecord.fromGimMessage(originMessage, isDone = true)
        dbRepository.saveC2CWithdrawRecord(withdrawRecord)

        // 更新会话消息摘要
        // 判断是否需要更新会话表摘要
        val lastSeq = ConversationManager.getSessionLastSeq(originMessage.convId)
        // The session abstract changes only when the withdrawn message is at or after the
        // session's last seq. For example, chatSeq 5 with lastSeq 8 returns here, while chatSeq 8
        // with lastSeq 8 writes an abstract with empty text, msgTime and the payload's element
        // type.
        if (originMessage.chatSeq < lastSeq) {
            return
        }
        GimLog.msg.i("withdraw last msg, update session abstract, session: ${originMessage.convId}, session last msg seq: $lastSeq, msg chatSeq: ${originMessage.chatSeq}")
        ConversationManager.updateSessionAbstract(SessionAbstract(originMessage.convId, "", msgTime, withdrawCmdPayload.elemType))
    }

    /**
     * The cache is filled before the database write, and the record's id is set from the value the
     * save returns.
     */
    private suspend fun saveWithdrawCmd(withdrawRecord: WithdrawRecord) {
        CacheHub.withdrawCache.putWithdraw(withdrawRecord)
        withdrawRecord.id = dbRepository.saveC2CWithdrawRecord(withdrawRecord)
    }

    /**
     * On failure the error code and message go to the callback and nothing local changes; every
     * local update happens in onWithdrawSuccess only after the send succeeds.
     */
    private suspend fun sendWithdrawRequest(originMessage: GimMessage, callback: DataCallback<GimMessage>?) {
        val withdrawCmdPayload = createWithdrawCmdPayload(originMessage)

        val result = withdrawRepo.sendWithdrawCommand(originMessage, withdrawCmdPayload)
        if (!result.isSucceeded()) {
            result.errorOrNull()?.let {
                GimLog.msg.e("withdraw c2c message failed, code: ${it.errorCode}, msg:${it.msg}")
                EventTrackerUtils.postSsoSendC2CMsgFailEvent(withdrawCmdPayload.message, withdrawCmdPayload.uniqueMessageId)
                callback?.onFailure(it.errorCode, it.msg)
            }
            return
        }

        // The !! relies on a succeeded result always carrying data.
        val msgSeq = result.dataOrNull()!!.minSeq
        val msgTime = result.dataOrNull()!!.maxSeq
        onWithdrawSuccess(originMessage, withdrawCmdPayload, msgSeq, msgTime)

        EventTrackerUtils.postSsoSendC2CMsgSuccessEvent(withdrawCmdPayload.message, withdrawCmdPayload.uniqueMessageId)
        GimLog.msg.i("withdraw message success, session: ${originMessage.convId}, chatSeq: ${originMessage.chatSeq}")
        callback?.onSuccess(originMessage)
    }

    /**
     * The checks run in order and the first match decides. A message from another user gives
     * 320000 even if it was already withdrawn, and a message whose state code ranks below
     * RECV_NOT_ARRIVE is refused as not sent.
     */
    private fun checkWithdrawPermission(withdrawMessage: GimMessage): Int {
        if (!withdrawMessage.isSelf) {
            return WITHDRAW_ERROR_OTHER_USER_MSG
        }
        if (withdrawMessage.isWithdraw) {
            return WITHDRAW_ERROR_MSG_ALREADY_WITHDRAWN
        }
        if (withdrawMessage.getMessageStatus().stateCode < GimMessageState.RECV_NOT_ARRIVE.stateCode) {
            return WITHDRAW_ERROR_MSG_SEND_FAIL
        }
        return WITHDRAW_PASS
    }

    /**
     * 用户撤回命令
     * @param withdrawCmd 一个撤回命令
     * @param isOnlineMsg true-收到的在线消息，false-拉取到的离线消息
     */
    suspend fun handleWithdrawCmd(withdrawCmd: Message, isOnlineMsg: Boolean) {
        // The record starts with done false; it becomes true only once a stored message has
        // actually been flagged.
        val withdrawRecord = WithdrawRecord.fromMessage(withdrawCmd, isDone = false)

        val sessionId = withdrawRecord.sessionId
        // A command with no session cannot be applied, but an online command is still acked before
        // it is dropped.
        if (sessionId.isNullOrBlank()) {
            GimLog.msg.i("session id is null or blank, ack and return")
            if (isOnlineMsg) {
                receiveRepo.ackC2CMessage(withdrawCmd)
            }
            return
        }

        // Repeated delivery of the same command is acked again but otherwise ignored.
        if (CacheHub.withdrawCache.containsWithdraw(withdrawRecord)) {
            GimLog.msg.i("withdraw cmd exist in cache, ack and return")
            if (isOnlineMsg) {
                receiveRepo.ackC2CMessage(withdrawCmd)
            }
            return
        }

        // 保存撤回命令
        saveWithdrawCmd(withdrawRecord)

        // The ack follows the save, so an acknowledged command is already in cache and database.
        if (isOnlineMsg) {
            // 发送撤回命令响应
            receiveRepo.ackC2CMessage(withdrawCmd)
        }

        // 查询是否有需要撤回的消息
        val localMsgId = dbRepository.queryLocalMsgId(withdrawRecord.sessionId!!, withdrawRecord.chatSeq)
        // If the target has not arrived yet, the saved record keeps done false and processing
        // stops before any session update.
        if (localMsgId <= 0) {
            GimLog.msg.i("withdraw target not arrived, ack and return, session: ${withdrawRecord.sessionId}, chatSeq: ${withdrawRecord.chatSeq}")
            return
        }

        GimLog.msg.d("handle withdraw , localMsgId :$localMsgId, session: ${withdrawRecord.sessionId}, chatSeq: ${withdrawRecord.chatSeq}")

        // Marking done, read notification and last-message update happen only when the flag update
        // changed at least one row.
        val updateCount = withdrawRepo.updateMessageWithdrawFlag(MessageWithDrawFlag(localMsgId, true))
        if (updateCount > 0) {
            withdrawRecord.done = true
            withdrawRepo.storeWithdrawRecord(withdrawRecord)

            MessageManager.notifyMessageRead(withdrawRecord.sessionId!!, withdrawRecord.fromUid!!, withdrawRecord.chatSeq)

            ConversationManager.updateLastMsgWithdrawFlag(localMsgId, withdrawRecord.sessionId!!, TalkType.Talk_C2C)
        }

        // These steps run whether or not any row changed, so the command's own seq is marked seen
        // and counted toward the session's unread count.
        CacheHub.messageCache.markSeenSeq(withdrawCmd.sessionID!!, withdrawCmd.chatSeq)
        // 用撤回命令更新会话摘要
        ConversationManager.updateSessionByMsg(withdrawCmd, isUnReadInc = true)

        EventTrackerUtils.postRecvC2CMsgEvent(withdrawCmd, withdrawCmd.buildMessageKey())
    }

    /**
     * Same dedupe, save and apply path as handleWithdrawCmd, but without ack, read notification,
     * seen marking or session updates.
     */
    suspend fun handleWithdrawCmdFromRoam(withdrawRecord: WithdrawRecord) {
        val sessionId = withdrawRecord.sessionId
        if (sessionId.isNullOrBlank()) {
            GimLog.msg.i("withdraw session id is null or blank, return")
            return
        }
        if (CacheHub.withdrawCache.containsWithdraw(withdrawRecord)) {
            GimLog.msg.i("withdraw cmd exist in cache, ack and return")
            return
        }
        saveWithdrawCmd(withdrawRecord)

        // 查询是否有需要撤回的消息
        val localMsgId = dbRepository.queryLocalMsgId(withdrawRecord.sessionId!!, withdrawRecord.chatSeq)
        if (localMsgId <= 0) {
            GimLog.msg.i("withdraw target not arrived, ack and return, session: ${withdrawRecord.sessionId}, chatSeq: ${withdrawRecord.chatSeq}")
            return
        }

        GimLog.msg.d("handle withdraw , localMsgId :$localMsgId, session: ${withdrawRecord.sessionId}, chatSeq: ${withdrawRecord.chatSeq}")
        val updateCount = withdrawRepo.updateMessageWithdrawFlag(MessageWithDrawFlag(localMsgId, true))
        if (updateCount > 0) {
            withdrawRecord.done = true
            withdrawRepo.storeWithdrawRecord(withdrawRecord)
        }
    }

    /**
     * The migration must come first, because it adds records that the cache load then picks up.
     */
    suspend fun preprocess() {
        migrateC2CWithdrawMsg()

        loadRemainWithdrawIntoCache()
    }

    /**
     * Each failure code is logged with the sender and current uid and reported through the
     * callback; only WITHDRAW_PASS reaches the network.
     */
    suspend fun withdraw(originMessage: GimMessage, callback: DataCallback<GimMessage>?) {
        // Nested helper so the three failure branches share the same logging and callback call.
        fun notifyWithdrawFailure(
            message: GimMessage,
            callback: DataCallback<GimMessage>?,
            code: Int,
            reason: String,
        ) {
            GimLog.msg.w(reason + ", message fromUid:" + message.message.fromUid
                + ", myUid: " + GimManager.getInstance().getCurrentUid() + " "
            )
            callback?.onFailure(code, reason)
        }

        when (checkWithdrawPermission(originMessage)) {
            WITHDRAW_ERROR_OTHER_USER_MSG -> notifyWithdrawFailure(
                originMessage,
                callback,
                WITHDRAW_ERROR_OTHER_USER_MSG,
                "not allow to withdraw other user's message"
            )
            WITHDRAW_ERROR_MSG_ALREADY_WITHDRAWN -> {
                notifyWithdrawFailure(
                    originMessage,
                    callback,
                    WITHDRAW_ERROR_MSG_ALREADY_WITHDRAWN,
                    "withdraw already done, redundant operation"
                )
            }
            WITHDRAW_ERROR_MSG_SEND_FAIL -> notifyWithdrawFailure(
                originMessage,
                callback,
                WITHDRAW_ERROR_MSG_SEND_FAIL,
                "not allow to withdraw message which is not succeed"
            )
            // sendWithdrawRequest reports success or failure to the callback itself.
            WITHDRAW_PASS -> sendWithdrawRequest(originMessage, callback)
            else -> return
        }
    }
}
