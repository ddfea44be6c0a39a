/*
 * Runs group member operations (paged member list, lookup of specific members, kick, mute and
 * member extension update) through GroupMemberRepo and reports the outcome to an optional
 * DataCallback. Each public suspend method logs the request, calls the matching repo method, then
 * passes the ApiResult to handleSuspend, which routes to a private success or failure handler for
 * that operation. Those handlers log again and forward to the callback, so a null callback leaves
 * logging as the only effect. The class holds no state besides the repo, so calls need no
 * particular order.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.ApiResult
import app.im.group.GroupMemberRepo
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.GroupSpecifiedMembersInfoResult
import com.lanvalix.gim.sdk.model.group.SimpleGroupMemberList
import groupresponse.GroupMemberListResponse
import groupresponse.SimpleGroupMemberResponse

class C2GGroupMemberUseCase(
    private val groupMemberRepo: GroupMemberRepo
) {

    private fun onGetMemberListSuccess(groupId: String, callback: DataCallback<SimpleGroupMemberList>?, result: ApiResult.Success<SimpleGroupMemberResponse>) {
        GimLog.group.i("send get member list success, groupId: $groupId, member :${result.data.memberList}")
        // When the response carries a null memberList, neither onSuccess nor onFailure is called,
        // so the caller gets no callback for that request.
        result.data.memberList?.let { callback?.onSuccess(it) }
    }

    private fun onGetMemberListFail(groupId: String, callback: DataCallback<SimpleGroupMemberList>?, result: ApiResult.Failure2) {
        GimLog.group.e("send get member list fail, groupId: $groupId, errCode: ${result.errorCode}, msg:${result.msg}")
        // The repo's errorCode and msg are passed to the callback unchanged; every failure handler
        // in this class forwards them the same way.
        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * The cursor goes to fetchMemberList unchanged, so its paging meaning comes from the repo
     * rather than from this method.
     */
    suspend fun getMemberListV2(groupId: String, cursor: Long, callback: DataCallback<SimpleGroupMemberList>?) {
        GimLog.group.i("send get member list request, groupId: $groupId")
        // The lambdas capture groupId and callback so that the handlers can log which group the
        // result belongs to.
        groupMemberRepo.fetchMemberList(groupId, cursor).handleSuspend(
            onSuccess = { onGetMemberListSuccess(groupId, callback, it) },
            onFailure = { onGetMemberListFail(groupId, callback, it) }
        )
    }

    private fun onGetSpecifiedMembersInfoSuccess(groupId: String, uids: List<String>, callback: DataCallback<GroupSpecifiedMembersInfoResult>?, result: ApiResult.Success<GroupMemberListResponse>) {
        GimLog.group.i("send get specified member info success, groupId: $groupId, uid: $uids")
        // Both lists come from the response, not from the uids argument, which is used only for
        // logging. toMutableList makes new lists, so the result does not share list objects with
        // the response.
        callback?.onSuccess(GroupSpecifiedMembersInfoResult(result.data.members.toMutableList(), result.data.memberUids.toMutableList()))
    }

    private fun onGetSpecifiedMembersInfoFail(groupId: String, callback: DataCallback<GroupSpecifiedMembersInfoResult>?, result: ApiResult.Failure2) {
        GimLog.group.e("send get specified member info fail, groupId: $groupId, errCode: ${result.errorCode}, msg:${result.msg}")
        callback?.onFailure(result.errorCode, result.msg)
    }

    suspend fun getSpecifiedMembersInfo(groupId: String, uids: List<String>, callback: DataCallback<GroupSpecifiedMembersInfoResult>?) {
        GimLog.group.i("send get specified member info request, groupId: $groupId, uid: $uids")
        groupMemberRepo.fetchSpecifiedMembers(groupId, uids).handleSuspend(
            onSuccess = { onGetSpecifiedMembersInfoSuccess(groupId, uids, callback, it) },
            onFailure = { onGetSpecifiedMembersInfoFail(groupId, callback, it) }
        )
    }

    private fun onKickMemberSuccess(groupId: String, kickUid: String, callback: DataCallback<Unit>?, result: ApiResult.Success<*>) {
        GimLog.group.i("send kick member success, groupId: $groupId, kickUid: $kickUid")
        // The response payload is ignored, and Success<*> accepts any payload type; the callback
        // only learns that the kick succeeded, through Unit.
        callback?.onSuccess(Unit)
    }

    private fun onKickMemberFail(groupId: String, kickUid: String, callback: DataCallback<Unit>?, result: ApiResult.Failure2) {
        GimLog.group.e("send kick member fail, groupId: $groupId, kickUid: $kickUid,  errCode: ${result.errorCode}, msg:${result.msg}")
        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * bizTransfer may be null and is handed to the repo as it is, without being read here.
     */
    suspend fun kickMember(groupId: String, kickUid: String, bizTransfer: ByteArray?, callback: DataCallback<Unit>?) {
        GimLog.group.i("send kick member request, groupId: $groupId, kickUid: $kickUid")
        groupMemberRepo.kickMember(groupId, kickUid, bizTransfer).handleSuspend(
            onSuccess = { onKickMemberSuccess(groupId, kickUid, callback, it) },
            onFailure = { onKickMemberFail(groupId, kickUid, callback, it) }
        )
    }

    /**
     * muteTimeMs is passed to the handlers only so that the success and failure logs can repeat
     * the requested duration.
     */
    private fun onMuteMemberSuccess(groupId: String, muteUid: String, muteTimeMs: Long, callback: DataCallback<Unit>?, result: ApiResult.Success<*>) {
        GimLog.group.i("send mute member success, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs")
        callback?.onSuccess(Unit)
    }

    private fun onMuteMemberFail(groupId: String, muteUid: String, muteTimeMs: Long, callback: DataCallback<Unit>?, result: ApiResult.Failure2) {
        GimLog.group.e("send mute member fail, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs ,errCode: ${result.errorCode}, msg:${result.msg}")
        callback?.onFailure(result.errorCode, result.msg)
    }

    suspend fun muteMember(groupId: String, muteUid: String, muteTimeMs: Long, bizTransfer: ByteArray?, callback: DataCallback<Unit>?) {
        GimLog.group.i("send mute member request, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs")
        // muteTimeMs and bizTransfer reach the repo unchanged, and no range check on the duration
        // happens in this method.
        groupMemberRepo.muteMember(groupId, muteUid, muteTimeMs, bizTransfer).handleSuspend(
            onSuccess = { onMuteMemberSuccess(groupId, muteUid, muteTimeMs, callback, it) },
            onFailure = { onMuteMemberFail(groupId, muteUid, muteTimeMs, callback, it) }
        )
    }

    private fun onUpdateGroupMemberInfoSuccess(groupId: String, updateExt: Map<String, String>, callback: DataCallback<Unit>?, result: ApiResult.Success<*>) {
        GimLog.group.i("update group member info success, groupId: $groupId, updateExt: $updateExt")
        callback?.onSuccess(Unit)
    }

    /**
     * The whole updateExt map is written to the error log, as it is in the request and success
     * logs.
     */
    private fun onUpdateGroupMemberInfoFail(groupId: String, updateExt: Map<String, String>, callback: DataCallback<Unit>?, result: ApiResult.Failure2) {
        GimLog.group.e("update group member info fail, groupId: $groupId, updateExt: $updateExt, errCode: ${result.errorCode}, msg:${result.msg}")
        callback?.onFailure(result.errorCode, result.msg)
    }

    /**
     * The full updateExtension map is sent in one repo call, so the callback reports on the whole
     * map at once, not on single keys.
     */
    suspend fun updateGroupMemberInfo(groupId: String, updateExtension: Map<String, String>, bizTransfer: ByteArray?, callback: DataCallback<Unit>?) {
        GimLog.group.i("update group member info request, groupId: $groupId, updateExt: $updateExtension")
        groupMemberRepo.updateMemberInfo(groupId, updateExtension, bizTransfer).handleSuspend(
            onSuccess = { onUpdateGroupMemberInfoSuccess(groupId, updateExtension, callback, it) },
            onFailure = { onUpdateGroupMemberInfoFail(groupId, updateExtension, callback, it) }
        )
    }
}
