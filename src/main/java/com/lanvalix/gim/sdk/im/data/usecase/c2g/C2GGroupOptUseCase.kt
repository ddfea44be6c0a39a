/*
 * Sends group management requests for creating, destroying, joining and leaving a group, and for
 * handing over ownership, through SsoManager, then reports each outcome to an optional
 * DataCallback. Every public suspend function follows the same path: log, build a protobuf
 * request, put a command code and the serialized bytes on the outgoing packet, wrap the raw reply
 * in a response type, then split the ApiResult between a private success handler and a private
 * failure handler. The handlers only log and forward to the callback, with failures passing
 * errorCode and msg through unchanged. Only creation reads the reply body, returning parsed group
 * info; the other operations report Unit.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.ApiResult
import app.im.group.GroupInfoRepo
import app.group.GroupBizInfo
import app.group.GroupBizRequest
import app.group.GroupCreateRequest
import app.group.GroupExtensionRequest
import app.group.GroupTransferRequest
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.model.group.CreateGroupMemberInfo
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.group.toPbObj
import com.lanvalix.gim.sdk.sso.SsoManager
import groupresponse.AckResponse
import groupresponse.GroupInfoResponse
import groupresponse.InviteAckResponse
import groupresponse.PlainHeadResponse
import groupresponse.QuitAckResponse
import kotlin.random.Random

/**
 * All request data lives in parameters and locals, so one instance can serve several calls at once
 * without shared mutable state.
 */
class C2GGroupOptUseCase(private val groupInfoRepo: GroupInfoRepo) {

    /**
     * 创建群组
     * @param groupId 群组id
     * @param name 群组名称
     * @param extension 扩展字段
     * @param bizTransfer 透传字段
     * @param type 群类型
     * @param initMember 初始群成员列表
     * */
    suspend fun createGroup(
        groupId: String,
        type: String,
        name: String,
        initMember: List<CreateGroupMemberInfo>?,
        extension: Map<String, String>,
        bizTransfer: ByteArray?,
        callback: DataCallback<GimGroupInfo>?,
    ) {
        GimLog.group.i("send create group request, groupId: ${groupId}, type:${type}, name: $name")

        // request suspends until a reply or failure arrives; the first lambda fills the outgoing
        // packet, and the second turns the raw reply into a GroupInfoResponse that
        // onCreateGroupSuccess later reads back from ApiResult.Success.data.
        val result = SsoManager.getInstance().request({
            // The command code must stay paired with the request type built below and the response
            // type parsed in the second lambda, since the handlers cast and read data on that
            // basis.
            it.setCmd(0x2001)
            val request = GroupCreateRequest.newBuilder().apply {
                setGroupId(groupId)
                setType(type)
                setName(name)
                // The owner is not a parameter; it is whatever uid GimManager reports at the
                // moment the request is built.
                setOwnerUid(GimManager.getInstance().getCurrentUid())
                // An empty map adds no entries, and keys cannot repeat because the input is
                // already a Map.
                putAllExtension(extension)
                // A fresh random id is drawn on every call, so two calls with the same groupId
                // still carry different request ids.
                setRequestId(Random.nextLong())
                // ByteString.copyFrom copies the array, so changing the caller's bytes afterwards
                // does not alter the request; a null bizTransfer leaves the field unset.
                bizTransfer?.let { tf ->
                    setBizTransfer(ByteString.copyFrom(tf))
                }
                // A null or empty list sends no initial members; each entry is converted to the
                // member model and then to its protobuf form, keeping the list order.
                initMember?.forEach { init ->
                    addInitMembers(init.toGroupMemberInfo().toPbObj())
                }
            }.build()
            // Only the serialized bytes travel; the builder itself is discarded once the buffer is
            // set.
            it.setBuffer(request.toByteArray())
        }, {
            GroupInfoResponse(it)
        })

        // The first lambda receives ApiResult.Success and the second ApiResult.Failure2; each logs
        // the outcome and forwards it to the callback.
        result.handleResult({ ret ->
            onCreateGroupSuccess(
                groupId = groupId, type = type, name = name, callback = callback, result = ret
            )
        }, { ret ->
            onCreateGroupFailure(
                groupId = groupId, callback = callback, result = ret
            )
        })
    }

    private fun onCreateGroupSuccess(
        groupId: String,
        type: String,
        name: String,
        callback: DataCallback<GimGroupInfo>?,
        result: ApiResult.Success<*>,
    ) {
        GimLog.group.i("send create group success, groupId: ${groupId}, type:${type}, name: $name")
        // The cast depends on the second lambda in createGroup having produced a
        // GroupInfoResponse; any other data type would throw ClassCastException here.
        val responseResult = result.data as GroupInfoResponse
        val groupInfo = responseResult.groupInfo
        // When the reply carries no group info, neither onSuccess nor onFailure is invoked, so
        // only the log records that the request went through.
        if (groupInfo != null) {
            callback?.onSuccess(groupInfo)
        }
    }

    private fun onCreateGroupFailure(
        groupId: String, callback: DataCallback<GimGroupInfo>?, result: ApiResult.Failure2,
    ) {
        GimLog.group.e("send create group fail, groupId: ${groupId}, errCode: ${result.errorCode}, msg:${result.msg}")

        // With a null callback the failure is visible only in this error log.
        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * 解散群组
     * @param groupId 群id
     * @param bizTransfer 透传信息
     * */
    suspend fun destroyGroup(
        groupId: String,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?,
    ) {
        GimLog.group.i("send destroy group request, groupId: ${groupId}")

        val result = SsoManager.getInstance().request({
            it.setCmd(0x2003)
            val request = GroupBizInfo.newBuilder().apply {
                setGroupId(groupId)
                // The same optional copy as in createGroup: a null bizTransfer sends no
                // pass-through bytes.
                bizTransfer?.let { tf ->
                    setBizTransfer(ByteString.copyFrom(tf))
                }
            }.build()
            it.setBuffer(request.toByteArray())
        }, {
            AckResponse(it)
        })

        // Same split as in createGroup, but success carries no payload, so the parsed reply is
        // never read.
        result.handleResult({ ret ->
            onDestroyGroupSuccess(
                groupId = groupId, callback = callback, result = ret
            )
        }, { ret ->
            onDestroyGroupFailure(
                groupId = groupId, callback = callback, result = ret
            )
        })
    }

    private fun onDestroyGroupSuccess(
        groupId: String, callback: DataCallback<Unit>?,
        result: ApiResult.Success<*>,
    ) {
        GimLog.group.i("send destroy group success, groupId: ${groupId}")

        // Unit signals completion only; nothing from the server reply reaches the caller.
        callback?.onSuccess(Unit)
    }

    private fun onDestroyGroupFailure(
        groupId: String, callback: DataCallback<Unit>?,
        result: ApiResult.Failure2,
    ) {
        GimLog.group.e("send destroy group fail, groupId: ${groupId}, errCode: ${result.errorCode}, msg:${result.msg}")

        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * 加入群
     * @param groupId 群id
     * @param extension 扩展字段
     * @param bizTransfer 透传字段
     * */
    suspend fun joinGroup(
        groupId: String,
        bizTransfer: ByteArray?,
        extension: Map<String, String>,
        callback: DataCallback<Unit>?,
    ) {
        GimLog.group.i("send join group request, groupId: $groupId")

        val result = SsoManager.getInstance().request({
            it.setCmd(0x2009)
            val request = GroupExtensionRequest.newBuilder().apply {
                setGroupId(groupId)
                // Extension entries are sent alongside the join request, and an empty map sends
                // none.
                putAllExtension(extension)
                bizTransfer?.let { tf ->
                    setBizTransfer(ByteString.copyFrom(tf))
                }
            }.build()
            it.setBuffer(request.toByteArray())
        }, {
            QuitAckResponse(it)
        })

        // Success and failure each end in exactly one callback call when a callback is supplied.
        result.handleResult({ ret ->
            onJoinGroupSuccess(
                groupId = groupId, callback = callback, result = ret
            )
        }, { ret ->
            onJoinGroupFailure(
                groupId = groupId, callback = callback, result = ret
            )
        })
    }

    private fun onJoinGroupSuccess(
        groupId: String, callback: DataCallback<Unit>?,
        result: ApiResult.Success<*>,
    ) {
        GimLog.group.i("send join group success, groupId: ${groupId}")

        // The caller learns only that the request succeeded, not any updated group state.
        callback?.onSuccess(Unit)
    }

    private fun onJoinGroupFailure(
        groupId: String, callback: DataCallback<Unit>?,
        result: ApiResult.Failure2,
    ) {
        GimLog.group.e("send join group fail, groupId: ${groupId}, errCode: ${result.errorCode}, msg:${result.msg}")

        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * 退出群聊
     * @param groupId 群id
     * @param bizTransfer 透传字段
     * @callback 是否请求成功
     * */
    suspend fun leaveGroup(
        groupId: String,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?,
    ) {
        GimLog.group.i("send leave group request, groupId: $groupId")

        // Unlike createGroup, no uid is set on this request; only groupId and the optional
        // pass-through bytes are sent.
        val result = SsoManager.getInstance().request({
            it.setCmd(0x200B)
            val request = GroupBizRequest.newBuilder().apply {
                setGroupId(groupId)
                bizTransfer?.let { tf ->
                    setBizTransfer(ByteString.copyFrom(tf))
                }
            }.build()
            it.setBuffer(request.toByteArray())
        }, {
            InviteAckResponse(it)
        })

        // Both branches receive groupId purely so the log lines can name the group.
        result.handleResult({ ret ->
            onLeaveGroupSuccess(
                groupId = groupId, callback = callback, result = ret
            )
        }, { ret ->
            onLeaveGroupFailure(
                groupId = groupId, callback = callback, result = ret
            )
        })
    }

    private fun onLeaveGroupSuccess(
        groupId: String, callback: DataCallback<Unit>?,
        result: ApiResult.Success<*>,
    ) {
        GimLog.group.i("send leave group success, groupId: ${groupId}")

        // Unit signals completion only; the parsed reply is not forwarded.
        callback?.onSuccess(Unit)
    }

    private fun onLeaveGroupFailure(
        groupId: String, callback: DataCallback<Unit>?, result: ApiResult.Failure2,
    ) {
        GimLog.group.e("send leave group fail, groupId: ${groupId}, errCode: ${result.errorCode}, msg:${result.msg}")

        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * 转让群主
     * @param groupId 群id
     * @param toUid 新群主id
     * @param bizTransfer 透传信息
     * */
    suspend fun transferGroupOwner(
        groupId: String,
        toUid: String,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?,
    ) {
        GimLog.group.i("send transfer group request, groupId: ${groupId}, toUid: $toUid")

        val result = SsoManager.getInstance().request({
            it.setCmd(0x2019)
            // toUid is sent exactly as given, with no check against the current uid or group
            // membership in this code.
            val request = GroupTransferRequest.newBuilder().apply {
                setGroupId(groupId)
                setToUid(toUid)
                bizTransfer?.let { tf ->
                    setBizTransfer(ByteString.copyFrom(tf))
                }
            }.build()
            it.setBuffer(request.toByteArray())
        }, {
            PlainHeadResponse(it)
        })

        // toUid is passed to both handlers so success and failure logs record who was meant to
        // become owner.
        result.handleResult({ ret ->
            onTransferGroupSuccess(
                groupId = groupId, toUid = toUid, callback = callback, result = ret
            )
        }, { ret ->
            onTransferGroupFailure(
                groupId = groupId, toUid = toUid, callback = callback, result = ret
            )
        })
    }

    private fun onTransferGroupSuccess(
        groupId: String, toUid: String, callback: DataCallback<Unit>?,
        result: ApiResult.Success<*>,
    ) {
        GimLog.group.i("send transfer group success, groupId: ${groupId}, toUid: $toUid")

        // Only completion is reported; nothing from the reply reaches the caller.
        callback?.onSuccess(Unit)
    }

    private fun onTransferGroupFailure(
        groupId: String, toUid: String, callback: DataCallback<Unit>?,
        result: ApiResult.Failure2,
    ) {
        // Logging both groupId and toUid lets a failed ownership change be traced to the intended
        // new owner.
        GimLog.group.e("send transfer group fail, groupId: ${groupId}, toUid: $toUid, errCode: ${result.errorCode}, msg:${result.msg}")

        callback?.onFailure(result.errorCode, result.msg)
    }

}
