/*
 * Turns each C2C remote operation into a request sent through the SsoManager singleton. Each
 * request-style method runs a requestBuilder lambda that sets a numeric command on the
 * Request.Builder, serializes a protobuf payload into its buffer, and names a parser that wraps
 * the response body in the typed ApiResult. Pull, align and roam calls wrap chats in a UserChats
 * message keyed by uid, read reports use MessageSeq or GroupInfoList, and both send paths go
 * through the private fill helpers at the bottom. The ack methods instead pass serialized request
 * objects straight to sendCmd and return nothing. The class has no fields of its own.
 */
package com.lanvalix.gim.sdk.im.data.datasource

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.message.IdGenerator
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.sso.SsoManager
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.toChatMessage
import app.group.message.ChatMessage
import app.group.ChatPushMessage
import app.group.GroupInfoList
import app.group.MessageSeq
import app.group.MsgSendInfo
import app.group.SeqSyncRequest
import app.group.UidPair
import app.group.UserChats
import sso.request.ChatSeqRequest
import sso.request.ChatSyncRequest
import sso.request.MessageReadRequest
import app.message.response.C2CPullRambleMsgRsp
import app.message.response.HeadOnlyResponseParser
import app.message.response.HeadResponseParser
import app.message.response.MsgSyncRsp
import app.message.response.MultiMessageResponseParser
import app.message.response.PullChatMsgRsp
import app.message.response.ResponseParser
import app.api.result.ApiResult

/**
 * C2C 远程数据源实现
 *
 * 负责处理 C2C 消息的远程操作，包括：
 * - 拉取离线 / 漫游消息
 * - 对齐消息
 * - 发送单条及批量消息
 * - 确认消息已读
 * - 获取消息已读状态
 * - 管理撤回消息
 */
internal class C2CRemoteDataSource {

    /**
     * Each Chat is converted with toPb into a SeqSyncRequest, in the order given. An empty
     * chatInfos list yields a UserChats payload that carries only the uid. The response body is
     * parsed into PullChatMsgRsp.
     */
    suspend fun fetchOfflineMessage(uid: String, chatInfos: List<Chat>): ApiResult<PullChatMsgRsp> {
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2306)
                val requestBuilder = UserChats.newBuilder();
                requestBuilder.setUid(uid)
                val requests = mutableListOf<SeqSyncRequest>()
                for (chatInfo in chatInfos) {
                    requests.add(chatInfo.toPb())
                }
                requestBuilder.addAllChats(requests)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> PullChatMsgRsp(bodyData) }
        )
    }


    /**
     * Builds exactly the same UserChats payload as fetchOfflineMessage and uses the same parser.
     * The only difference is the command number set on the builder.
     */
    suspend fun alignMessage(uid: String, chatInfos: List<Chat>): ApiResult<PullChatMsgRsp> {
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2339)
                val requestBuilder = UserChats.newBuilder();
                requestBuilder.setUid(uid)
                val requests = mutableListOf<SeqSyncRequest>()
                for (chatInfo in chatInfos) {
                    requests.add(chatInfo.toPb())
                }
                requestBuilder.addAllChats(requests)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> PullChatMsgRsp(bodyData) }
        )
    }


    /**
     * The whole payload is built by fillSingleSendRequest inside the lambda. The client time and
     * the ChatMessage conversion therefore happen when SsoManager invokes the builder, not when
     * this method is called.
     */
    suspend fun sendMessage(gimMsg: GimMessage): ApiResult<MsgSyncRsp> {
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                fillSingleSendRequest(builder = builder, gimMsg = gimMsg)
            },
            responseParser = { bodyData -> MsgSyncRsp(bodyData) }
        )
    }

    /**
     * 发送撤回请求
     */
    suspend fun sendWithdrawRequest(
        withdrawCmdPayload: GimMessage
    ): ApiResult<MsgSyncRsp> {
        // Uses the same command, payload helper and MsgSyncRsp parser as sendMessage. A withdraw
        // therefore goes over the wire as an ordinary single send, and only the GimMessage
        // contents differ.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                fillSingleSendRequest(builder = builder, gimMsg = withdrawCmdPayload)
            },
            responseParser = { bodyData -> MsgSyncRsp(bodyData) }
        )
    }

    /**
     * 上报消息已读
     */
    suspend fun reportMessageRead(targetId: String, seq: Long): ApiResult<HeadResponseParser> {
        // This method and reportMessageReadV2 differ only in the command handed to
        // reportMessageReadReq. The payload they build is identical.
        return reportMessageReadReq(2322, targetId, seq)
    }

    suspend fun reportMessageReadV2(targetId: String, seq: Long): ApiResult<HeadResponseParser> {
        return reportMessageReadReq(2335, targetId, seq)
    }

    /**
     * 批量上报消息已读
     */
    suspend fun batchReportMessageRead(list: List<ReportMsgReadInfo>): ApiResult<HeadOnlyResponseParser> {
        // This method and batchReportMessageReadV2 differ only in command number. Both share
        // batchReportMessageReadReq and its HeadOnlyResponseParser.
        return batchReportMessageReadReq(2326, list)
    }

    suspend fun batchReportMessageReadV2(list: List<ReportMsgReadInfo>): ApiResult<HeadOnlyResponseParser> {
        return batchReportMessageReadReq(2337, list)
    }

    /**
     * 上报消息已读实现
     */
    private suspend fun reportMessageReadReq(
        cmd: Int,
        targetId: String,
        seq: Long
    ): ApiResult<HeadResponseParser> {
        // targetId is written into the fromUid field of MessageSeq, and seq is passed unchanged.
        // Callers of both the V1 and V2 wrappers rely on this same mapping.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(cmd)
                val requestBuilder = MessageSeq.newBuilder();
                requestBuilder.setFromUid(targetId)
                requestBuilder.setSeq(seq)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> HeadResponseParser(bodyData) }
        )
    }


    /**
     * 批量上报消息已读实现
     */
    private suspend fun batchReportMessageReadReq(
        cmd: Int,
        list: List<ReportMsgReadInfo>
    ): ApiResult<HeadOnlyResponseParser> {
        // Each ReportMsgReadInfo is converted with toC2CPb and added in list order. An empty list
        // produces a GroupInfoList with no infos.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(cmd)
                val builder1 = GroupInfoList.newBuilder()
                builder1.addAllInfos(list.map { it.toC2CPb() })
                builder.setBuffer(builder1.build().toByteArray())
            },
            responseParser = { bodyData -> HeadOnlyResponseParser(bodyData) }
        )
    }

    /**
     * 拉取消息已读状态
     */
    suspend fun pullMessageRead(fromUid: String, targetId: String): ApiResult<ResponseParser> {
        // fromUid and targetId fill the from and to sides of a UidPair. The result is the generic
        // ResponseParser, so callers must decode the read-state body themselves.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2324)
                val requestBuilder = UidPair.newBuilder();
                requestBuilder.setFromUid(fromUid)
                requestBuilder.setToUid(targetId)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> ResponseParser(bodyData) }
        )
    }

    /**
     * 确认消息拉取
     */
    suspend fun ackPulledChats(chats: List<Chat>) {
        // Unlike the request methods, this does not await or parse a response. The command and
        // bytes come entirely from ChatSyncRequest, and the chats are logged before sending.
        val request = ChatSyncRequest(chats);
        GimLog.msg.i("ack pulled msg, chats: $chats")
        SsoManager.getInstance().sendCmd(request.getCommand(), request.toBytes(), true, null)
    }

    /**
     * 确认消息已读
     */
    suspend fun ackMessageRead(messages: List<Message>) {
        // Follows the same sendCmd pattern as ackPulledChats, using MessageReadRequest built from
        // stored Message objects, but writes no log line.
        val request = MessageReadRequest(messages);
        SsoManager.getInstance().sendCmd(request.getCommand(), request.toBytes(), true, null)
    }

    /**
     * 确认消息拉取
     */
    suspend fun ackPulledChatsV2(chats: List<Chat>) {
        // Same flow as ackPulledChats, but serializes the chats with ChatSeqRequest instead of
        // ChatSyncRequest.
        val request = ChatSeqRequest(chats);
        GimLog.msg.i("ack pulled msg v2, chats: $chats")
        SsoManager.getInstance().sendCmd(request.getCommand(), request.toBytes(), true, null)
    }

    /**
     * 批量发送消息
     */
    suspend fun batchSendMessage(
        messageData: MessageData,
        uid: String,
        transExtData: ByteArray?,
        msgTime: Long,
        toUids: List<String>,
        chatSign: ByteArray
    ): ApiResult<MultiMessageResponseParser> {
        // The ChatMessage is built once, outside the lambda. One clientSeq is therefore drawn per
        // call and shared by every recipient in toUids, and msgTime becomes the message timestamp.
        val message = buildWireMessage(uid, messageData.msgType, msgTime, messageData.bodyData, transExtData)
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                fillBatchSendRequest(
                    builder = builder,
                    pbMsg = message,
                    msgTime = msgTime,
                    chatSign = chatSign,
                    msgAbstract = messageData.msgAbstract,
                    toUids = toUids
                )
            },
            responseParser = { bodyData -> MultiMessageResponseParser(bodyData) }
        )
    }

    /**
     * 拉取多设备未读消息
     */
    suspend fun fetchMultiDeviceUnreadMessage(uid: String, chatInfos: List<Chat>): ApiResult<PullChatMsgRsp> {
        // Sends the same command and payload as alignMessage and parses the result into
        // PullChatMsgRsp in the same way.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2339)
                val requestBuilder = UserChats.newBuilder();
                requestBuilder.setUid(uid)
                val requests = mutableListOf<SeqSyncRequest>()
                for (chatInfo in chatInfos) {
                    requests.add(chatInfo.toPb())
                }
                requestBuilder.addAllChats(requests)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> PullChatMsgRsp(bodyData) }
        )
    }

    /**
     * 获取离线 / 漫游消息（根据 seq）
     *
     * @param chats 聊天列表
     */
    suspend fun fetchRoamMessageBySeq(uid: String, chats: List<SeqSyncRequest>): ApiResult<C2CPullRambleMsgRsp> {
        // The chats are already SeqSyncRequest protobufs, so they are added without any
        // conversion.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2329)
                val requestBuilder = UserChats.newBuilder()
                requestBuilder.setUid(uid)
                requestBuilder.addAllChats(chats)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> C2CPullRambleMsgRsp(bodyData) }
        )
    }

    /**
     * 获取离线 / 漫游消息（按照时间）
     */
    suspend fun fetchRoamMessageByTime(uid: String, chats: List<SeqSyncRequest>): ApiResult<C2CPullRambleMsgRsp> {
        // Same payload as fetchRoamMessageBySeq. Only the command differs, and the result is
        // parsed with the same C2CPullRambleMsgRsp parser.
        return SsoManager.getInstance().request(
            requestBuilder = { builder ->
                builder.setCmd(2331)
                val requestBuilder = UserChats.newBuilder()
                requestBuilder.setUid(uid)
                requestBuilder.addAllChats(chats)
                builder.setBuffer(requestBuilder.build().toByteArray())
            },
            responseParser = { bodyData -> C2CPullRambleMsgRsp(bodyData) }
        )
    }

    /**
     * 组装原始消息体
     */
    private fun buildWireMessage(
        fromUid: String,
        msgType: Int,
        timestamp: Long,
        bodyData: ByteArray?,
        transExtData: ByteArray?
    ): ChatMessage {
        // Assembles the ChatMessage used by batch sends. fromUid is the sender, and the talk type
        // is fixed at 1 for every message built here.
        val builder = ChatMessage.newBuilder().apply {
            setFromUid(fromUid)
            setContentType(msgType)
            setTimestamp(timestamp)
            // Each call takes a fresh id from IdGenerator.nextIntId, so two builds of the same
            // content carry different client sequences.
            setClientSeq(IdGenerator.nextIntId())
            setTalkType(1)
            // A null bodyData or transExtData leaves that field unset. ByteString.copyFrom copies
            // the bytes, so later changes to the caller's array do not alter the built message.
            bodyData?.let {
                setContent(ByteString.copyFrom(it))
            }
            transExtData?.let {
                setTransExt(ByteString.copyFrom(it))
            }
        }
        return builder.build()
    }

    /**
     * 填充单发请求体
     */
    private fun fillSingleSendRequest(builder: Request.Builder, gimMsg: GimMessage): Request.Builder {
        // The payload wraps the GimMessage converted by toChatMessage together with its abstract.
        builder.setCmd(769)
        val build = MsgSendInfo.newBuilder().apply {
            // The client time is the current wall clock at build time, not the message's own time.
            setClientTime(System.currentTimeMillis())
            setMsg(gimMsg.message.toChatMessage())
            setPushAbstract(gimMsg.abstract)
        }.build();
        builder.setBuffer(build.toByteArray())
        return builder
    }

    /**
     * 填充批量发送请求体
     */
    private fun fillBatchSendRequest(
        builder: Request.Builder,
        pbMsg: ChatMessage,
        msgTime: Long,
        chatSign: ByteArray,
        msgAbstract: String,
        toUids: List<String>
    ): Request.Builder {
        builder.setCmd(771)
        // A single ChatPushMessage carries one ChatMessage, its push abstract and every target
        // uid, so all recipients go out in one request.
        val build = ChatPushMessage.newBuilder().apply {
            setClientTime(System.currentTimeMillis())
            setMsg(pbMsg)
            setPushAbstract(msgAbstract)
            setClientTime(msgTime)
            // chatSign is copied into tmpChatSign, and toUids is appended in the order given.
            setTmpChatSign(ByteString.copyFrom(chatSign))
            addAllToUids(toUids)
        }.build();
        builder.setBuffer(build.toByteArray())
        return builder
    }
}
