/*
 * Builds group-chat requests for the SSO transport and wraps the replies. Each suspend method
 * passes SsoManager two lambdas: the first sets a command code from the companion object and a
 * serialized protobuf payload on the Request.Builder, and the second wraps the reply in a typed
 * response class, which comes back inside an ApiResult. The class keeps no state between calls.
 * Fetching and lost-message reporting choose between two command codes using the channel argument.
 * Sending builds its envelope through the private fillSendMessageRequest extension.
 */
package com.lanvalix.gim.sdk.im.data.datasource

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.gim.sdk.model.group.GroupMsgSegment
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.sso.SsoManager
import gim.convert.toChatMessage
import app.group.EmptyMessage
import app.group.GroupCursor
import app.group.GroupExtensionUpdate
import app.group.GroupIdList
import app.group.GroupUpdate
import app.group.GroupKick
import app.group.GroupMessageSeq
import app.group.GroupMsgBitmap
import app.group.GroupMuteMember
import group.GroupNotDisturb
import group.GroupReadSeq
import app.group.GroupUids
import app.group.SegmentListRequest
import app.group.ClientMsgEnvelope
import app.group.message.GroupSeqQuery
import groupresponse.BasicHeadResponse
import groupresponse.EmptyHeadResponse
import groupresponse.UpdateGroupInfoResponse
import groupresponse.GroupMemberListResponse
import groupresponse.GroupMsgListResponse
import groupresponse.KickAckResponse
import groupresponse.ResultHeadResponse
import groupresponse.SequencedHeadResponse
import groupresponse.SimpleGroupMemberResponse
import groupresponse.SimpleHeadResponse
import groupresponse.SimpleUserGroupListResponse
import groupresponse.UserGroupListResponse
import app.message.response.TimestampResponseParser
import app.api.result.ApiResult

/**
 * The class has no fields, and every method goes through SsoManager.getInstance(), so all
 * instances share one request path.
 */
class C2GRemoteDataSource {
    /**
     * 发消息
     */
    suspend fun sendMessage(gimMsg: GimMessage): ApiResult<TimestampResponseParser> {
        // All command and payload setup for sending is delegated to fillSendMessageRequest, and
        // the reply is parsed by TimestampResponseParser.
        return SsoManager.getInstance().request({
            it.fillSendMessageRequest(gimMsg)
        }) { TimestampResponseParser(it) }
    }

    /**
     * 消息补拉
     */
    suspend fun fetchMessage(
        segments: List<GroupMsgSegment>,
        loginFetch: Boolean,
        channel: Int,
    ): ApiResult<GroupMsgListResponse> {
        return SsoManager.getInstance().request({
            // A channel of 1 selects the v2 fetch command, and any other value, such as 0, falls
            // back to the original command, while the payload is built the same way in both cases.
            if (channel == 1) it.setCmd(CMD_FETCH_MSG2) else it.setCmd(CMD_FETCH_MSG)
            val builder = SegmentListRequest.newBuilder().apply {
                this.loginFetch = loginFetch
                // Each GroupMsgSegment becomes one GroupSeqQuery carrying its group id, min and
                // max seq, reverse flag and seq. An empty segments list still sends a request with
                // no queries, only the loginFetch flag.
                addAllSegments(segments.map { segment ->
                    GroupSeqQuery.newBuilder().also { builder ->
                        builder.setGroupId(segment.groupId)
                        builder.setMinSeqNo(segment.minSeqNo)
                        builder.setMaxSeqNo(segment.maxSeqNo)
                        builder.setReverse(segment.reverse)
                        builder.setSeq(segment.seq)
                    }.build()
                })
            }
            // The response parser receives channel and the original segments as well as the raw
            // reply.
            it.setBuffer(builder.build().toByteArray())
        }) { GroupMsgListResponse(it, channel, segments) }
    }

    /**
     * 上报丢消息
     */
    suspend fun reportLostMessage(groupId: String, msgSeq: Long, bitmap: Long, channel: Int) {
        // This method returns Unit, so the ApiResult from request is dropped and the parser lambda
        // is empty; callers get no success or failure result.
        SsoManager.getInstance().request({
            // Like fetchMessage, v2 changes only the command; both branches send a GroupMsgBitmap
            // with the same groupId, bitmap and msgSeq.
            if (channel == 1) {
                it.setCmd(CMD_REPORT_LOST_MSG2)
                val builder = GroupMsgBitmap.newBuilder().also { state ->
                    state.groupId = groupId
                    state.bitmap = bitmap
                    state.msgSeq = msgSeq
                }
                it.setBuffer(builder.build().toByteArray())
            } else {
                it.setCmd(CMD_REPORT_LOST_MSG)
                val bitmapBuilder = GroupMsgBitmap.newBuilder().also { builder ->
                    builder.groupId = groupId
                    builder.bitmap = bitmap
                    builder.msgSeq = msgSeq
                }
                it.setBuffer(bitmapBuilder.build().toByteArray())
            }
            // This flag is applied after either branch, so both report commands carry the no-ack
            // flag, and the builder is returned explicitly as the lambda's value.
            it.setFlagNoAck()
            it
        }) {

        }
    }

    /**
     * 上报已读
     */
    suspend fun reportReadSeq(groupId: String, msgSeq: Long): ApiResult<SequencedHeadResponse> {
        return SsoManager.getInstance().request({
            // The payload holds only the group id and msgSeq, and the reply is read as a
            // SequencedHeadResponse.
            it.setCmd(CMD_REPORT_READ_SEQ)
            val builder = GroupReadSeq.newBuilder()
            builder.setGroupId(groupId)
            builder.msgSeq = msgSeq
            it.setBuffer(builder.build().toByteArray())
        }) { SequencedHeadResponse(it) }
    }

    /**
     * 撤回消息
     */
    suspend fun withdrawMessage(originMessage: GimMessage): ApiResult<EmptyHeadResponse> {
        return SsoManager.getInstance().request({
            // The message to withdraw is identified by three values from the original GimMessage:
            // convId as the group id, chatSeq as the sequence number and timestamp as the message
            // time.
            it.setCmd(CMD_WITHDRAW)
            val builder = GroupMessageSeq.newBuilder()
            builder.groupId = originMessage.convId
            builder.msgSeq = originMessage.chatSeq
            builder.msgTime = originMessage.timestamp
            it.setBuffer(builder.build().toByteArray())
        }) { EmptyHeadResponse(it) }
    }

    /**
     * V2版本群列表拉取
     */
    suspend fun getUserGroupListV2(retryTimes: Int): ApiResult<SimpleUserGroupListResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GET_USER_GROUP_LIST_V2)
            // This command sends an empty protobuf message as its payload, and it is the only
            // method here that calls setRetries, passing retryTimes through unchanged.
            it.setBuffer(EmptyMessage.newBuilder().build().toByteArray())
            it.setRetries(retryTimes)
        }) { SimpleUserGroupListResponse(it) }
    }

    /**
     * 获取指定群的信息
     */
    suspend fun getGroupInfoV2(groupIds: List<String>): ApiResult<UserGroupListResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GET_GROUP_INFO_V2)
            // All ids go into one GroupIdList, so a single request covers every listed group, and
            // an empty list still sends a request.
            it.setBuffer(GroupIdList.newBuilder().addAllGroupIds(groupIds).build().toByteArray())
        }) { UserGroupListResponse(it) }
    }

    /**
     * 获取群成员的简单信息
     */
    suspend fun getMemberListV2(groupId: String, cursor: Long): ApiResult<SimpleGroupMemberResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GET_MEMBER_LIST_V2)
            val builder = GroupCursor.newBuilder().also { request ->
                request.groupId = groupId
                // The caller supplies the cursor and this method does not loop, so reading further
                // members means calling again with another cursor value.
                request.cursor = cursor
            }
            it.setBuffer(builder.build().toByteArray())
        }) { SimpleGroupMemberResponse(it) }
    }

    /**
     * 获取指定群成员信息，传入uid
     */
    suspend fun getSpecifiedMembersInfo(groupId: String, uids: List<String>): ApiResult<GroupMemberListResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GET_SPECIFIED_MEMBERS_INFO)
            val builder = GroupUids.newBuilder().also { request ->
                request.groupId = groupId
                // All requested uids go into one GroupUids message for a single group.
                request.addAllUids(uids)
            }
            it.setBuffer(builder.build().toByteArray())
        }) { GroupMemberListResponse(it) }
    }

    /**
     * 更新群信息
     */
    suspend fun updateGroupInfo(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String>,
        bizTransfer: ByteArray?
    ): ApiResult<UpdateGroupInfoResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(COMMAND_GROUP_MODIFY)
            val builder = GroupUpdate.newBuilder().also { update ->
                update.setGroupId(groupId)
                // Name and type are set only when non-null, so passing null leaves those fields
                // unset in the update. The extension map is always added, even when it is empty.
                name?.let { n -> update.setName(n) }
                type?.let { t -> update.setType(t) }
                update.putAllUpdateExtension(updateExtension)
                // ByteString.copyFrom copies the array into an immutable ByteString, so later
                // changes to the caller's array do not affect the built payload.
                bizTransfer?.apply { update.setBizTransfer(ByteString.copyFrom(this)) }
            }
            it.setBuffer(builder.build().toByteArray())
        }) { UpdateGroupInfoResponse(it) }
    }

    /**
     * 更新群成员扩展字段
     */
    suspend fun updateGroupMemberInfo(
        groupId: String,
        updateExtension: Map<String, String>,
        bizTransfer: ByteArray?
    ): ApiResult<ResultHeadResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GROUP_EXTENSION_CHANGE)
            val builder = GroupExtensionUpdate.newBuilder()
            builder.setGroupId(groupId)
            // Unlike updateGroupInfo, this request carries no name or type, only the extension map
            // and the optional bizTransfer.
            builder.putAllExtension(updateExtension)
            bizTransfer?.apply {
                builder.setBizTransfer(ByteString.copyFrom(this))
            }
            it.setBuffer(builder.build().toByteArray())
        }) {
            ResultHeadResponse(it)
        }
    }

    /**
     * 群成员禁言
     */
    suspend fun muteMember(
        groupId: String, muteUid: String, muteTimeMs: Long, bizTransfer: ByteArray?
    ): ApiResult<SimpleHeadResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GROUP_MUTE_MEMBER)
            val builder = GroupMuteMember.newBuilder()
            builder.setGroupId(groupId)
            builder.setMuteUid(muteUid)
            // muteTimeMs is sent as given, with no range or sign check in this method.
            builder.setMuteTimeMs(muteTimeMs)
            bizTransfer?.apply { builder.setBizTransfer(ByteString.copyFrom(this)) }
            it.setBuffer(builder.build().toByteArray())
        }) {
            SimpleHeadResponse(it)
        }
    }

    /**
     * 踢人
     */
    suspend fun kickMember(
        groupId: String, kickUid: String, bizTransfer: ByteArray?
    ): ApiResult<KickAckResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GROUP_KICK)
            val builder = GroupKick.newBuilder()
            builder.setGroupId(groupId)
            builder.setKickUid(kickUid)
            // Optional bizTransfer is handled the same way as in muteMember, and the reply is
            // parsed as a KickAckResponse.
            bizTransfer?.apply { builder.setBizTransfer(ByteString.copyFrom(this)) }
            it.setBuffer(builder.build().toByteArray())
        }) {
            KickAckResponse(it)
        }
    }

    /**
     * 设置群免打扰
     */
    suspend fun setGroupNotDisturbReq(
        groupId: String,
        close: Boolean,
        bizTransfer: ByteString?
    ): ApiResult<BasicHeadResponse> {
        return SsoManager.getInstance().request({
            it.setCmd(CMD_GROUP_NOT_DISTURB)
            val builder = GroupNotDisturb.newBuilder().also { notDisturb ->
                notDisturb.groupId = groupId
                notDisturb.close = close
                // Here bizTransfer is already a ByteString, so it is set directly without the copy
                // that the ByteArray variants above perform.
                bizTransfer?.apply { notDisturb.setBizTransfer(this) }
            }
            it.setBuffer(builder.build().toByteArray())
        }) {
            BasicHeadResponse(it)
        }
    }

    /**
     * 发消息请求
     */
    private fun Request.Builder.fillSendMessageRequest(gimMsg: GimMessage): Request.Builder {
        // This runs on the builder that SsoManager passes in. It sets the send command, wraps the
        // converted message in a ClientMsgEnvelope and returns the same builder, which becomes the
        // value of the request lambda in sendMessage.
        setCmd(CMD_SEND_MESSAGE)
        val builder = ClientMsgEnvelope.newBuilder()
        // The client time is read from the device clock when the request is built, not taken from
        // the GimMessage.
        builder.setClientTime(System.currentTimeMillis())
        // Only gimMsg.message is sent, converted with toChatMessage, so other GimMessage fields
        // reach the server only if that conversion includes them.
        builder.setMsg(gimMsg.message.toChatMessage())
        setBuffer(builder.build().toByteArray())
        return this
    }


    /**
     * Command codes placed in the request header. The two v2 fetch and report codes pair with the
     * originals and are chosen when channel is 1.
     */
    companion object {
        private const val CMD_SEND_MESSAGE = 0x201B  //发消息
        private const val CMD_FETCH_MSG = 0x201F  //群消息补拉
        private const val CMD_FETCH_MSG2 = 0x2021  //群消息补拉v2
        private const val CMD_REPORT_LOST_MSG = 0x2025  //上报丢消息
        private const val CMD_REPORT_LOST_MSG2 = 0x2026  //上报丢消息v2
        private const val CMD_REPORT_READ_SEQ = 0x2039  //上报群已读seq
        private const val CMD_WITHDRAW = 0x2027 //群消息撤回
        private const val CMD_GET_USER_GROUP_LIST_V2 = 0x2031 //拉取群列表
        private const val CMD_GET_GROUP_INFO_V2 = 0x2033 //拉取指定群信息
        private const val CMD_GET_MEMBER_LIST_V2 = 0x2035 //获取群成员简单信息列表
        private const val CMD_GET_SPECIFIED_MEMBERS_INFO = 0x2037 //获取群完整成员信息列表
        private const val COMMAND_GROUP_MODIFY = 0x2005 //群信息修改
        private const val CMD_GROUP_EXTENSION_CHANGE = 0x2011  //修改群成员扩展

        private const val CMD_GROUP_MUTE_MEMBER = 0x2017  //成员禁言
        private const val CMD_GROUP_KICK = 0x2015  //踢人

        private const val CMD_GROUP_NOT_DISTURB = 0x202F  //群免打扰通知
    }
}
