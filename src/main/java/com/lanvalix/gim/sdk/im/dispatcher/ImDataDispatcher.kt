/*
 * Routes incoming IM command frames by numeric code, switching each to a coroutine context from
 * StatDispatchers that matches its area: live room, transfer, message or notify. Range commands
 * are forwarded unparsed to a delegate or TransferManager. Single codes are parsed here and the
 * results handed to MessageManager or NotifyManager. A kick-off code only tells the registered
 * listener to reset its data. Firebase remote messages skip the command path and go straight to
 * OfflinePushManager.
 */
package com.lanvalix.gim.sdk.im.dispatcher

import app.dispatch.StatDispatchers
import group.PushMsg
import app.message.response.ChatInfoResponseParser
import app.message.response.ChatInfoSyncResponseParser
import app.message.response.ReadStatusRsp
import app.message.response.SingleMsgRsp
import com.google.firebase.messaging.RemoteMessage
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.ImDataListener
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.im.notify.NotifyManager
import com.lanvalix.gim.sdk.im.offline.OfflinePushManager
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import gim.convert.toMessage
import kotlinx.coroutines.withContext

object ImDataDispatcher : CommandDispatcher {
    /**
     * Set through setListener; until then, kick-off commands are logged but trigger no reset
     * callback.
     */
    private var listener: ImDataListener? = null
    private var delegate: CommandDispatcher? = null

    /**
     * A code that matches no branch is dropped silently. A null payload skips every parsing
     * handler, but range commands still forward it unchanged; for example, 0x30010 falls in the
     * first transfer range.
     */
    override suspend fun dispatch(cmd: Int, data: ByteArray?) {
        when (cmd) {
            in 0x1001..0x1FFF -> {
                withContext(StatDispatchers.getLiveRoomDispatcher()) {
                    // With no delegate set, the command is dropped after the context switch.
                    delegate?.dispatch(cmd, data)
                }
            }

            // both command ranges are forwarded to the transfer layer
            in 0x30000..0x4FFFF -> {
                withContext(StatDispatchers.getTransferDispatcher()) {
                    TransferManager.dispatchToListeners(cmd, data)
                }
            }

            in 0x60000..0x7FFFF -> {
                withContext(StatDispatchers.getTransferDispatcher()) {
                    TransferManager.dispatchToListeners(cmd, data)
                }
            }

            // The two chat-info codes run on the caller's context, unlike the message and notify
            // handlers.
            0x901 -> {
                data?.let { handleChatInfoList(it) }
            }

            0x918 -> {
                data?.let { handleChatSnapshot(it) }
            }

            0x601 -> {
                withContext(StatDispatchers.getMsgDispatcher()) {
                    data?.let { handleSessionMsg(it) }
                }
            }

            0x608 -> {
                withContext(StatDispatchers.getMsgDispatcher()) {
                    data?.let { handlePushMsg(it) }
                }
            }

            // The kick-off command ignores its payload.
            0x06 -> {
                GimLog.im.i("received kick off cmd")
                listener?.onDataReset()
            }

            0xB01 -> {
                withContext(StatDispatchers.getNotifyDispatcher()) {
                    data?.let { handleNotify(it) }
                }
            }

            0x607 -> {
                withContext(StatDispatchers.getMsgDispatcher()) {
                    data?.let { handleC2CMsgRead(it) }
                }
            }
        }
    }

    suspend fun handleRemotePush(remoteMessage: RemoteMessage) {
        OfflinePushManager.handlePushMsg(remoteMessage)
    }

    fun setListener(listener: ImDataListener) {
        this.listener = listener
    }

    /**
     * Returns early unless there is a cursor and at least one status. Each status updates one
     * peer's read and unread sequence numbers under that shared cursor.
     */
    private suspend fun handleC2CMsgRead(data: ByteArray) {
        val rsp = ReadStatusRsp(data)
        val cursor = rsp.cursor
        val statusList = rsp.readStatuses
        if (cursor == null || statusList.size == 0) {
            return
        }

        statusList.forEach {
            MessageManager.updateC2CReadState(
                cursor, it.peerID, it.readSeq, it.unreadSeq
            )
        }
    }

    private suspend fun handleChatSnapshot(data: ByteArray) {
        val parser = ChatInfoSyncResponseParser(data)
        val chatInfos = parser.getChatInfos()
        MessageManager.deleteChatInfos(chatInfos)
    }

    private suspend fun handleChatInfoList(data: ByteArray) {
        val parser = ChatInfoResponseParser(data)
        val chatInfos = parser.getChatInfos()
        MessageManager.deleteChatInfos(chatInfos)
    }

    private suspend fun handlePushMsg(data: ByteArray) {
        // The frame is parsed as a protobuf PushMsg, and its inner message is converted to the SDK
        // message type before the abstract and channel are set.
        val pushMsg = PushMsg.parseFrom(data)
        val msg = pushMsg.msg.toMessage()
        msg.msgAbstract = pushMsg.msgAbstract
        // channel type 2 maps to message channel 0, type 3 to channel 1
        when (pushMsg.channelInfo.type) {
            2 -> {
                msg.channel = 0
            }

            3 -> {
                msg.channel = 1
            }
        }
        // Any other channel type keeps the channel set by toMessage.
        MessageManager.dispatchMessage(msg)
    }

    /**
     * A response with no message returns quietly. A message without a session ID is logged and
     * dropped before it reaches MessageManager.
     */
    private suspend fun handleSessionMsg(data: ByteArray) {
        val msgRsp = SingleMsgRsp(data)
        val message = msgRsp.message ?: return
        if (message.sessionID == null) {
            GimLog.msg.e("session id is null, throw this message. $message")
            return
        }
        MessageManager.dispatchMessage(message)
    }

    private suspend fun handleNotify(data: ByteArray) {
        NotifyManager.handleSysNotifyData(data)
    }
}
