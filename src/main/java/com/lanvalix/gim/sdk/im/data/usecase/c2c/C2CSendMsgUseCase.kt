/*
 * Sends one-to-one messages, either singly or as a batch to several recipients, through the send
 * repository, then records each outcome on the GimMessage and saves it through the database
 * repository. A successful response copies its sequence, time and optional payload onto the
 * message, marks it sent and may raise the conversation's last sequence. A failure marks the
 * message failed with the error code and text. Both paths post a tracking event. The caller's
 * callback runs only after these updates.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2c

import rpc.isSuccess
import app.message.response.MsgSyncRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CSendRepository
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import im.storage.entity.SessionSeq

/**
 * Keeps no state beyond the two repositories, so each call changes only the messages passed to it.
 */
internal class C2CSendMsgUseCase(
    private val sendRepo: C2CSendRepository,
    private val dbRepo: DbRepository
) {

    /**
     * The error fields are set before the database write, so the stored row carries the failure
     * code and description.
     */
    private suspend fun markSendFail(gimMsg: GimMessage, errorCode: Int, errorMsg: String?) {
        gimMsg.messageState = GimMessageState.SEND_FAIL
        gimMsg.errCode = errorCode
        gimMsg.errDesc = errorMsg
        EventTrackerUtils.postSsoSendC2CMsgFailEvent(gimMsg.message, gimMsg.uniqueMessageId)
        dbRepo.updateMessage(gimMsg.message)
    }

    /**
     * 发送消息成功，更新最新消息的SEQ和状态
     */
    private suspend fun handleSendMsgSuccessRsp(rsp: MsgSyncRsp, gimMsg: GimMessage) {
        // The response's minSeq becomes the message's chat sequence and its maxSeq becomes the
        // message timestamp.
        gimMsg.chatSeq = rsp.minSeq
        gimMsg.timestamp = rsp.maxSeq
        gimMsg.messageState = GimMessageState.SEND_SUCCESS
        // Clearing the error fields keeps a resent message that failed before from storing its old
        // error next to SEND_SUCCESS.
        gimMsg.errCode = 0
        gimMsg.errDesc = null
        val payload = rsp.payload
        // A null or empty payload leaves the existing transExt as it is.
        if (payload != null && payload.isNotEmpty()) {
            gimMsg.transExt = rsp.payload
        }
        dbRepo.updateMessage(gimMsg.message)
        //更新会话最新的seq
        val sendMsgSeq = rsp.minSeq
        val lastSeq = ConversationManager.getSessionLastSeq(gimMsg.convId)
        // The session's last sequence only moves forward. If lastSeq is 120, a minSeq of 118
        // changes nothing, while 125 sets it to 125.
        if (sendMsgSeq > lastSeq) {
            ConversationManager.updateSessionLastSeq(SessionSeq(gimMsg.convId, rsp.minSeq))
        }
        EventTrackerUtils.postSsoSendC2CMsgSuccessEvent(gimMsg.message, gimMsg.uniqueMessageId)
    }

    suspend fun batchSendMessage(
        messageData: MessageData,
        uid: String,
        transExtData: ByteArray?,
        msgTime: Long,
        toUids: List<String>,
        msgMap: Map<String, GimMessage>,
        chatSign: ByteArray,
        callback: DataCallback<List<GimMessage>>?
    ) {
        val result = sendRepo.sendBatchC2CMessage(messageData, uid, transExtData, msgTime, toUids, chatSign)

        result.handleSuspend(
            onSuccess = { data ->
                val data = data.data
                GimLog.msg.i("batch send c2c message success, toUids: $toUids")
                data.messages.forEach {
                    // Response items are matched to messages through pageToken, which msgMap uses
                    // as its key. Items with an unknown token are skipped. Messages with no
                    // matching item keep their current state, but they are still passed to the
                    // callback.
                    val gimMsg = msgMap[it.pageToken]
                    if (gimMsg != null) {
                        // Each item's own head decides its result, even though the batch request
                        // as a whole succeeded.
                        if (isSuccess(it.getHead())) {
                            GimLog.msg.i("batch send c2c message, session: ${gimMsg.convId} success, chatSeq: ${it.minSeq}, msgTime: ${it.maxSeq}")
                            handleSendMsgSuccessRsp(it, gimMsg)
                        } else {
                            GimLog.msg.e("batch send c2c message, session: ${gimMsg.convId} fail code: ${it.getSource().code}, msg:${it.getHead()?.desc}")
                            markSendFail(gimMsg, it.getSource().code, it.getSource().desc)
                        }
                    }
                }
                callback?.onSuccess(msgMap.values.toList())
            },
            onFailure = { error ->
                GimLog.msg.e("batch send c2c message failed, code: ${error.errorCode}, msg:${error.msg}")
                msgMap.values.forEach {
                    // When the whole request fails, every message in msgMap is marked failed with
                    // the same code and text.
                    markSendFail(it, error.errorCode, error.msg)
                }
                callback?.onFailure(error.errorCode, error.msg)
            }
        )
    }

    suspend fun sendMessage(
        gimMsg: GimMessage,
        callback: SendCallback?
    ) {
        val result = sendRepo.sendC2CMessage(gimMsg)

        result.handleSuspend(
            onSuccess = { data ->
                GimLog.msg.i("send c2c message success, session: ${gimMsg.convId}, chatSeq: ${data.data.minSeq}, msgTime: ${data.data.maxSeq}")
                handleSendMsgSuccessRsp(data.data, gimMsg)
                callback?.onSuccess(gimMsg)
            },
            onFailure = { error ->
                GimLog.msg.e("send c2c message failed, code: ${error.errorCode}, msg:${error.msg}")
                markSendFail(gimMsg, error.errorCode, error.msg)
                callback?.onError(error.errorCode, error.msg)
            }
        )
    }
}
