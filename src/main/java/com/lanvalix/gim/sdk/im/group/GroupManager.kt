/*
 * Sends group operations to the server through the shared SsoManager and hands each outcome to the
 * caller's callback. Every remote method follows the same three steps. It logs the request, calls
 * SsoManager.getInstance().request with a request builder and a response mapper or parser, then
 * passes a success handler and a failure handler to onResult on the returned result. Some
 * operations use handler classes and others use lambdas and function references, but both are
 * forwarded the same way. The only state touched here is GroupCacheManager.cache, which
 * fetchRemoteUserGroupList writes and getGroup reads.
 */
package com.lanvalix.gim.sdk.im.group

import cache.GroupCacheManager
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.CreateGroupMemberInfo
import com.lanvalix.gim.sdk.model.group.GroupMemberList
import com.lanvalix.gim.sdk.sso.SsoManager
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

/**
 * Holds no fields, so each call builds its own builder and handler objects; the only shared state
 * reached from here is the group cache.
 */
object GroupManager {

    suspend fun createGroup(
        groupId: String,
        type: String,
        name: String,
        initMember: List<CreateGroupMemberInfo>?,
        extension: Map<String, String>,
        bizTransfer: ByteArray?,
        callback: DataCallback<GimGroupInfo>?
    ) {
        GimLog.group.i("send create group request, groupId: $groupId, type:$type, name: $name")
        // The builder gets every argument, including initMember and bizTransfer, which may be null
        // and are forwarded unchanged. The success handler gets only groupId, type, name and the
        // callback, and the failure handler only groupId and the callback.
        val requestResult = SsoManager.getInstance().request(
            CreateGroupRequestBuilder(groupId, type, name, extension, bizTransfer, initMember),
            CreateGroupResponseMapper()
        )
        // The callback is nullable and goes straight into both handlers without a check, so the
        // request is sent even when callback is null.
        requestResult.onResult(
            CreateGroupSuccessCallback(groupId, type, name, callback), CreateGroupFailureCallback(groupId, callback)
        )
    }

    suspend fun destroyGroup(
        groupId: String, bizTransfer: ByteArray?, callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("send destroy group request, groupId: $groupId")
        val requestResult = SsoManager.getInstance().request(
            DestroyGroupRequestBuilder(groupId, bizTransfer), DestroyGroupResponseMapper()
        )
        requestResult.onResult(
            DestroyGroupSuccessCallback(groupId, callback), DestroyGroupFailureCallback(groupId, callback)
        )
    }

    suspend fun fetchRemoteUserGroupList() {
        // The fetching flag is set before the request is built, so it is already true while the
        // user group list request is in flight; this method never clears it.
        GroupCacheManager.cache.setFetching(true)
        GimLog.im.i("fetchRemoteUserGroupList start")
        // Delegates to getUserGroupList with a retry count of 5 and a
        // FetchRemoteUserGroupListCallback in place of a caller's callback, so nothing is returned
        // to the caller of this method.
        getUserGroupList(FetchRemoteUserGroupListCallback(), 5)
    }

    suspend fun getGroupInfo(
        groupIds: List<String>, callback: DataCallback<List<GimGroupInfo>>?
    ) {
        GimLog.group.i("send get group info request, groupIds: $groupIds")
        // The builder lambda runs with a receiver supplied by request and passes it on as this.
        // groupIds is sent as given, so an empty or duplicated list is not filtered here.
        val requestResult = SsoManager.getInstance().request(
            { getGroupInfoRequest(groupIds, this) }, ::groupInfoResponse
        )
        requestResult.onResult(
            { groupInfoSuccessHandler(groupIds, callback, it) }, { groupInfoFailureHandler(groupIds, callback, it) }
        )
    }

    suspend fun getMemberList(
        groupId: String, cursor: Long, callback: DataCallback<GroupMemberList>?
    ) {
        GimLog.group.i("send get member list request, groupId: $groupId")
        // cursor is forwarded to getMemberListRequest as given. The success handler receives
        // groupId, the callback and the parsed result, but not the cursor.
        val requestResult = SsoManager.getInstance().request(
            { getMemberListRequest(groupId, cursor, this) }, ::memberListResponse
        )
        requestResult.onResult(
            { memberListSuccessHandler(groupId, callback, it) }, { memberListFailureHandler(groupId, callback, it) }
        )
    }

    /**
     * Sends exactly one request; retryTimes is only logged and passed into
     * getUserGroupListRequest, with no loop in this method.
     */
    suspend fun getUserGroupList(callback: DataCallback<List<GimGroupInfo>>?, retryTimes: Int) {
        GimLog.group.i("send get user group list request, retryTimes $retryTimes")
        val requestResult = SsoManager.getInstance().request(
            { getUserGroupListRequest(retryTimes, this) }, ::userGroupListResponse
        )
        requestResult.onResult(
            { userGroupListSuccessHandler(callback, it) }, { userGroupListFailureHandler(callback, it) }
        )
    }

    suspend fun joinGroup(
        groupId: String,
        bizTransfer: ByteArray?,
        extension: Map<String, String>,
        callback: DataCallback<Unit>?

    ) {
        GimLog.group.i("send join group request, groupId: $groupId")
        val requestResult = SsoManager.getInstance().request(
            { joinGroupRequest(groupId, extension, bizTransfer, this) }, ::joinGroupParser
        )
        // The extension map goes only to the request builder; both handlers see just groupId and
        // the callback.
        requestResult.onResult(JoinGroupSuccessHandler(groupId, callback), JoinGroupFailureHandler(groupId, callback))
    }

    suspend fun kickMember(
        groupId: String, kickUid: String, bizTransfer: ByteArray?, callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("send kick member request, groupId: $groupId, kickUid: $kickUid")
        val requestResult = SsoManager.getInstance().request(
            { kickMemberRequestBuilder(this, groupId, kickUid, bizTransfer) }, ::kickMemberParser
        )
        // Both handlers carry kickUid as well as groupId, so each outcome is tied to the member
        // named in the request.
        requestResult.onResult(
            KickMemberSuccessHandler(groupId, kickUid, callback), KickMemberFailureHandler(groupId, kickUid, callback)
        )
    }

    suspend fun leaveGroup(
        groupId: String, bizTransfer: ByteArray?, callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("send leave group request, groupId: $groupId")
        val requestResult = SsoManager.getInstance().request(
            { leaveGroupRequestBuilder(this, groupId, bizTransfer) }, ::leaveGroupParser
        )
        requestResult.onResult(LeaveGroupSuccessHandler(groupId, callback), LeaveGroupFailureHandler(groupId, callback))
    }

    suspend fun muteMember(
        groupId: String,
        muteUid: String,
        muteTimeMs: Long,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("send mute member request, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs")
        // muteTimeMs is passed unchanged to the builder and both handlers, with no range check
        // here, so zero or negative values are sent as given.
        val requestResult = SsoManager.getInstance().request(
            { muteMemberRequestBuilder(this, groupId, muteUid, muteTimeMs, bizTransfer) }, ::muteMemberParser
        )
        requestResult.onResult(
            MuteMemberSuccess(groupId, muteUid, muteTimeMs, callback), MuteMemberFailure(groupId, muteUid, muteTimeMs, callback)
        )
    }

    suspend fun transferGroupOwner(
        groupId: String,
        toUid: String,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("send transfer group request, groupId: $groupId, toUid: $toUid")
        val requestResult = SsoManager.getInstance().request(
            { transferGroupOwnerRequest(this, groupId, toUid, bizTransfer) }, ::transferGroupOwnerResponse
        )
        requestResult.onResult(
            TransferGroupOwnerSuccess(groupId, toUid, callback), TransferGroupOwnerFailure(groupId, toUid, callback)
        )
    }

    suspend fun updateGroupInfo(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String?>,
        bizTransfer: ByteArray?,
        callback: DataCallback<GimGroupInfo>?
    ) {
        GimLog.group.i("send update group info request, groupId: $groupId, name:$name, type: $type, updateExtension: $updateExtension")
        val requestResult = SsoManager.getInstance().request(
            { updateGroupInfoRequest(this, groupId, name, type, updateExtension, bizTransfer) }, ::updateGroupInfoResponse
        )
        // Both handlers receive the same name, type and updateExtension as the request, so a null
        // name or type reaches them unchanged.
        requestResult.onResult(
            UpdateGroupInfoSuccess(groupId, name, type, updateExtension, callback),
            UpdateGroupInfoFailure(groupId, name, type, updateExtension, callback)
        )
    }

    suspend fun updateGroupMemberInfo(
        groupId: String,
        updateExtension: Map<String, String>,
        bizTransfer: ByteArray?,
        callback: DataCallback<Unit>?
    ) {
        GimLog.group.i("update group member info request, groupId: $groupId, updateExt: $updateExtension")
        // No member id is passed; the builder receives only groupId, the extension map and
        // bizTransfer, and the handlers only groupId, the map and the callback.
        val requestResult = SsoManager.getInstance().request(
            { updateGroupMemberInfoRequest(this, groupId, updateExtension, bizTransfer) }, ::updateGroupMemberInfoResponse
        )
        requestResult.onResult(
            UpdateGroupMemberInfoSuccess(groupId, updateExtension, callback), UpdateGroupMemberInfoFailure(groupId, updateExtension, callback)
        )
    }

    /**
     * Reads only the local cache and sends no request, so the result reflects the cache at call
     * time and is null when the cache returns nothing for groupId.
     */
    suspend fun getGroup(groupId: String): GimGroupInfo? {
        return GroupCacheManager.cache.get(groupId)
    }

    fun reset() {}

}
