/*
 * Handles incoming group (C2G) messages. Illegal or already-seen messages are dropped. While the
 * group cache reports ready, messages are only queued there. Otherwise the sequence is cached and
 * the message is stored, then the conversation is updated on channel 0 and the group-change
 * callback runs for notify types. Listeners are then notified and message space is checked.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import gim.cache.CacheHub
import gim.convert.getSessionId
import gim.convert.toGimMessage

internal class C2GReceiveMsgUseCase(
    private val dbRepo: DbRepository,
    private val msgSpaceUseCase: C2GMsgSpaceUseCase
) {


    /**
     * Checks the in-memory group cache first and queries the database only on a cache miss; a null
     * sessionID throws here.
     */
    private suspend fun isMessageExists(message: Message): Boolean {

        return if (CacheHub.instance.groupCache.containsMsgSeq(
                message.sessionID!!,
                message.chatSeq,
                message.channel
            )
        ) {
            true
        } else dbRepo.containsMessage(
            sessionId = message.sessionID!!,
            chatSeq = message.chatSeq,
            talkType = TalkType.Talk_C2G,
            channel = message.channel
        )

    }

    private fun isGroupNotifyMessage(message: Message): Boolean {
        // Types 500 through 508 inclusive count as group notify messages; 509 does not.
        return message.msgType >= 500 && message.msgType < 509
    }

    /**
     * 处理群消息
     */
    suspend fun handleMessage(
        message: Message,
        handleNotifyGroup: suspend () -> Unit
    ) {

        if (message.isIllegal()) {
            GimLog.group.w("message is illegal, $message")
            return
        }

        if (isRecur(message)) {
            GimLog.group.i("is recur c2g msg, session ${message.sessionID} chatSeq: ${message.chatSeq}, channel:${message.channel},return")
            return
        }

        val gCache = CacheHub.instance.groupCache

        // When isReady() is true the message is only added to the cache, and none of the storing
        // or notifying steps below run for it.
        if (gCache.isReady()) {
            GimLog.group.i("add msg to pending msg queue, session ${message.sessionID} chatSeq: ${message.chatSeq},channel: ${message.channel}")
            gCache.addMessage(message)
            return
        }


        GimLog.group.d("handle c2g msg, session ${message.sessionID} chatSeq: ${message.chatSeq}, channel: ${message.channel} ")

        //保存chatSeq到缓存
        gCache.saveMsgSeq(message.sessionID!!, message.chatSeq, message.channel)
        //保存消息到数据库
        message.localMsgID = dbRepo.storeMessage(message)

        // Only channel 0 moves the conversation; other channels are stored and notified without
        // touching it.
        if (message.channel == 0) {
            //主通道，更新会话节点
            ConversationManager.updateSessionOnReceive(message)
        }

        if (isGroupNotifyMessage(message)) {
            GimLog.group.d("handle group notify msg, type: ${message.msgType}")
            //群通知消息，处理群变更事件
            handleNotifyGroup()
        }

        //消息通知
        MessageManager.notifyMessagesReceived(listOf(message.toGimMessage()))

        msgSpaceUseCase.checkMsgSpace(message)
    }

    suspend fun isRecur(message: Message): Boolean {

        // On channel 0, with a local last seq of 10, a chatSeq of 11 is new without any lookup. A
        // chatSeq of 10 or lower, or any other channel, falls through to the existence check.
        if (message.channel == 0) {
            //对比会话的最新chatSeq
            val sessionId = message.getSessionId()
            val localLastSeq = ConversationManager.getSessionLastSeq(sessionId)
            if (localLastSeq < message.chatSeq) {
                GimLog.group.d("session ${message.getSessionId()} local last seq [$localLastSeq] < message.chatSeq[${message.chatSeq}], not recur")
                return false
            }
        }
        return isMessageExists(message)

    }


}
