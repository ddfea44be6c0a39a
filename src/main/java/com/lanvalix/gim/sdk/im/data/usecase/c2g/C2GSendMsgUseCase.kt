/*
 * Sends a group-conversation message through the injected sender and writes the result back onto
 * the message, the database and shared caches. On success, the response's firstTime becomes the
 * chat sequence and its lastTime becomes the timestamp. The group cache and the session's last
 * sequence are then updated, and the callback gets onSuccess. On failure, the error code and text
 * are stored first. Errors flagged by isSendRetryError are saved as SEND_SUCCESS and reported as
 * success; all other errors are saved as SEND_FAIL and reported through onError.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.im.group.C2cMessageSender
import app.message.response.TimestampResponseParser
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import gim.cache.CacheHub
import gim.convert.getSessionId
import gim.convert.isSendRetryError
import im.storage.entity.SessionSeq

class C2GSendMsgUseCase(
    private val sendRepo: C2cMessageSender,
    private val dbRepo: DbRepository,
) {

    /**
     * The callback may be null. On every path the message row is updated before the callback
     * fires, so listeners see the state already saved.
     */
    suspend fun sendMessage(gimMsg: GimMessage, callback: SendCallback?) {
        val convId = gimMsg.convId
        GimLog.group.i("send c2g message, session: $convId, clientSeq: ${gimMsg.clientSeq}, timestamp:${gimMsg.timestamp}")

        sendRepo(gimMsg).handleSuspend(
            onSuccess = {
                handleSendMsgSuccessRsp(convId, it.data, gimMsg)
                callback?.onSuccess(gimMsg)
            },
            onFailure = {
                gimMsg.errCode = it.errorCode
                gimMsg.errDesc = it.msg
                if (!gimMsg.isSendRetryError()) {
                    GimLog.group.e("send c2g message failed, session: $convId, clientSeq: ${gimMsg.clientSeq}, timestamp:${gimMsg.timestamp}, code: ${it.errorCode}, msg:${it.msg}")
                    gimMsg.messageState = GimMessageState.SEND_FAIL
                    dbRepo.updateMessage(gimMsg.message)
                    callback?.onError(it.errorCode, it.msg)
                } else {
                    GimLog.group.e("is silent fail, session: $convId, clientSeq: ${gimMsg.clientSeq}, timestamp:${gimMsg.timestamp}, code: ${it.errorCode}, msg:${it.msg}")
                    // The caller never learns of this failure, although errCode and errDesc stay
                    // set on the saved message.
                    gimMsg.messageState = GimMessageState.SEND_SUCCESS
                    dbRepo.updateMessage(gimMsg.message)
                    callback?.onSuccess(gimMsg)
                }
            }
        )
    }

    private suspend fun handleSendMsgSuccessRsp(
        convId: String,
        rsp: TimestampResponseParser,
        gimMsg: GimMessage,
    ) {
        GimLog.group.i("send c2g message success, session: $convId, chatSeq: ${rsp.firstTime}, timestamp: ${rsp.lastTime}")
        gimMsg.chatSeq = rsp.firstTime
        gimMsg.timestamp = rsp.lastTime
        gimMsg.messageState = GimMessageState.SEND_SUCCESS
        CacheHub.instance.groupCache.putSeq(convId, 0, rsp.firstTime)
        // Clears any error left on the message object so it is not saved alongside SEND_SUCCESS.
        gimMsg.errCode = 0
        gimMsg.errDesc = null
        dbRepo.updateMessage(gimMsg.message)

        // 更新当前cacheSeq
        if (rsp.firstTime > ConversationManager.getSessionLastSeq(gimMsg.getSessionId())) {
            // Only ever raises the session's last sequence: with 120 stored, a firstTime of 118
            // keeps 120, while 125 replaces it.
            ConversationManager.updateSessionLastSeq(
                SessionSeq(
                    gimMsg.getSessionId(),
                    rsp.firstTime
                )
            )
        }
    }

}
