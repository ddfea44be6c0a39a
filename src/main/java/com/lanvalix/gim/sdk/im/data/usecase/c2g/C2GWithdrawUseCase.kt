/*
 * Handles withdrawal of group (C2G) messages in two directions: applying withdraw commands pushed
 * by the server, and withdrawing a message the user sent. Both paths flag the stored Message as
 * withdrawn through DbRepository. When the withdrawn message's chatSeq is at or beyond the
 * session's last seq, both paths also replace the session abstract with an empty one. Incoming
 * commands also advance the cached group seq and send a read notification. Outgoing withdrawals
 * call GroupMsgWithdrawer before changing anything locally, unless the message is a send-retry
 * error. Results reach the caller only through the optional DataCallback.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.isSucceeded
import app.api.result.errorOrNull
import app.group.message.ChatSeqNotice
import app.im.group.GroupMsgWithdrawer
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.cache.CacheHub
import gim.convert.isSendRetryError
import im.storage.entity.SessionAbstract

/**
 * Handles group message withdraw (撤回) logic:
 * - Process remote withdraw commands
 * - Perform local withdraw for messages the user sent
 */
internal class C2GWithdrawUseCase(
    private val withdrawRepo: GroupMsgWithdrawer,
    private val spaceUseCase: C2GMsgSpaceUseCase,
    private val receiveUseCase: C2GReceiveMsgUseCase,
    private val dbRepository: DbRepository,
) {

    /**
     * Applies a confirmed withdraw locally: persists the flag, informs ConversationManager, then
     * blanks the abstract if this message is the session's latest, keeping its element type as
     * lastMsgType.
     */
    private suspend fun onWithdrawSuccess(originMessage: GimMessage) {

        val originMsg = originMessage.message
        originMsg.withdraw = true
        dbRepository.updateMessage(originMsg)
        ConversationManager.onMessageWithdrawn(originMessage)

        val sessionId = GroupMessageSql.toSessionId(originMessage.convId)
        val lastSessionSeq = ConversationManager.getSessionLastSeq(sessionId)

        // The comparison is inclusive, so the current last message counts. For example, with a
        // last seq of 42, chatSeq 42 clears the abstract, while chatSeq 40 leaves it unchanged.
        if (originMessage.chatSeq >= lastSessionSeq) {
            ConversationManager.updateSessionAbstract(
                SessionAbstract(
                    sessionId = sessionId,
                    abstract = "",
                    timestamp = System.currentTimeMillis(),
                    lastMsgType = originMessage.elemType
                )
            )
        }

    }

    /**
     * The steps run in a fixed order: validate the group id, drop repeated commands, parse the
     * ChatSeqNotice body, then update or create the target message. After that the seqs are saved
     * and, for online commands only, the command itself is stored.
     */
    suspend fun handleWithdrawCmd(withdrawCmd: Message, isOnlineMsg: Boolean) {

        val targetGroupId = withdrawCmd.sessionID
        if (targetGroupId.isNullOrBlank()) {
            GimLog.group.i("illegal withdraw cmd, group id is null or empty, chatSeq:${withdrawCmd.chatSeq}")
            return
        }

        // receive recur c2g withdraw cmd, return.
        if (receiveUseCase.isRecur(withdrawCmd)) {
            GimLog.group.i(
                "is recur c2g withdraw cmd, session ${withdrawCmd.sessionID} chatSeq: ${withdrawCmd.chatSeq}, channel:${withdrawCmd.channel},return"
            )
            return
        }

        // A missing body or a failed parse returns before any seq is saved, so the cached seq does
        // not move for such commands.
        val bodyData = withdrawCmd.bodyData ?: return
        val withdrawMsg = ChatSeqNotice.parseFrom(bodyData) ?: return

        GimLog.group.i(
            "handle withdraw cmd, target groupId: $targetGroupId, channel: ${withdrawCmd.channel}, chatSeq: ${withdrawMsg.chatSeq}, fromUid: ${withdrawMsg.fromUid}, timestamp: ${withdrawMsg.msgTime}"
        )

        // find the message in db by chatSeq and timestamp.
        val findMsg = dbRepository.queryMessage(
            sessionId = targetGroupId,
            talkType = TalkType.Talk_C2G,
            chatSeq = withdrawMsg.chatSeq,
            msgTimestamp = withdrawMsg.msgTime,
            fromUid = withdrawMsg.fromUid,
            errorCode = 0
        )

        // The lookup matches the session, chatSeq, notice timestamp, sender and an errorCode of 0.
        // A local copy carrying any other errorCode therefore takes the shadow-message branch.
        if (findMsg != null) {
            // message exist, update withdraw flag.
            GimLog.group.i("withdraw msg exist, update withdraw flag")
            findMsg.withdraw = true
            dbRepository.updateMessage(findMsg)
            ConversationManager.updateWithdrawFlagIfMatch(findMsg)

            // update session abstract if chat seq is not less than last seq.
            val sessionId = GroupMessageSql.toSessionId(targetGroupId)
            val lastSessionSeq = ConversationManager.getSessionLastSeq(sessionId)

            // The abstract is cleared only when the withdrawn message is at or past the session's
            // last seq. Here lastMsgType comes from the stored row's msgType.
            if (findMsg.chatSeq >= lastSessionSeq) {
                ConversationManager.updateSessionAbstract(
                    SessionAbstract(
                        sessionId = sessionId,
                        abstract = "",
                        timestamp = System.currentTimeMillis(),
                        lastMsgType = findMsg.msgType
                    )
                )
            }

        } else {

            // receive withdraw cmd but message not exist, insert a shadow msg.
            GimLog.group.i("withdraw target not exist, create a shadow msg")

            // The placeholder carries only the withdraw flag and the identifying fields taken from
            // the notice. Nothing else is set on it.
            val shadowMsg = Message()
            with(shadowMsg) {
                withdraw = true
                timestamp = withdrawMsg.msgTime
                chatSeq = withdrawMsg.chatSeq
                sessionID = targetGroupId
                fromUid = withdrawMsg.fromUid
                talkType = TalkType.Talk_C2G.code
            }
            dbRepository.storeMessage(shadowMsg)

            // Saves the withdrawn message's seq on channel 0. This is separate from the command's
            // own seq, which is saved below on the command's channel.
            CacheHub.groupCache.saveMsgSeq(targetGroupId, shadowMsg.chatSeq, channel = 0)
        }

        MessageManager.notifyMessageRead(
            convId = targetGroupId,
            userId = withdrawMsg.fromUid,
            chatSeq = withdrawMsg.chatSeq,
            talkType = TalkType.Talk_C2G
        )

        // Runs for both online and offline commands, and covers both the existing-message and
        // shadow cases.
        CacheHub.groupCache.saveMsgSeq(
            targetGroupId,
            withdrawCmd.chatSeq,
            channel = withdrawCmd.channel
        )

        // Offline commands stop here. Only online commands are persisted as messages and passed to
        // checkMsgSpace.
        if (!isOnlineMsg) {
            return
        }

        dbRepository.storeMessage(withdrawCmd)
        spaceUseCase.checkMsgSpace(withdrawCmd)
    }

    /**
     * Guard checks reject three cases with code -1: channel 1 messages, a blank convId, and
     * messages already withdrawn. Each guard returns before any network call or database write.
     */
    suspend fun withdrawMessage(
        originMessage: GimMessage,
        callback: DataCallback<GimMessage>?
    ) {

        if (originMessage.channel == 1) {
            GimLog.group.e(
                "not allow to withdraw system message, groupId:${originMessage.convId}, chatSeq: ${originMessage.chatSeq}"
            )
            callback?.onFailure(-1, "not allow to withdraw system message")
            return
        }

        if (originMessage.convId.isBlank()) {
            GimLog.group.e(
                "illegal message, groupId is blank, groupId:${originMessage.convId}, chatSeq: ${originMessage.chatSeq}"
            )
            callback?.onFailure(-1, "illegal message, groupId is blank")
            return
        }

        if (originMessage.isWithdraw) {
            GimLog.group.e(
                "message already withdraw, groupId:${originMessage.convId}, chatSeq: ${originMessage.chatSeq}"
            )
            callback?.onFailure(-1, "message already withdraw")
            return
        }

        // if msg is an silent fail message, set withdraw = true and dont send request.
        if (!originMessage.isSendRetryError()) {

            // The remote withdraw runs first, and local state changes only after it succeeds. If
            // the result fails but errorOrNull is null, the method returns without calling the
            // callback.
            val result = withdrawRepo(originMessage)

            if (!result.isSucceeded()) {
                val failure = result.errorOrNull()
                if (failure != null) {
                    GimLog.group.i(
                        "withdraw group message fail, groupId:${originMessage.convId},chatSeq: ${originMessage.chatSeq}, errCode: ${failure.errorCode}, msg:${failure.msg}"
                    )
                    callback?.onFailure(failure.errorCode, failure.msg)
                }
                return
            }

            GimLog.group.i(
                "withdraw group message success, groupId:${originMessage.convId},chatSeq: ${originMessage.chatSeq}"
            )

            onWithdrawSuccess(originMessage)
            callback?.onSuccess(originMessage)

        } else {

            // A message marked as a send-retry error skips the request entirely. It is flagged
            // locally and reported to the callback as a success.
            GimLog.group.i(
                "withdraw silent fail message, set flag immediately"
            )

            onWithdrawSuccess(originMessage)
            callback?.onSuccess(originMessage)
        }
    }
}
