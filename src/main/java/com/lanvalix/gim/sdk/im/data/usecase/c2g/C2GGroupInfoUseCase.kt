/*
 * Wraps the group list, group info and group update calls of GroupInfoRepo and mirrors their
 * results into CacheHub caches and DbRepository. fetchRemoteUserGroupList drives
 * getUserGroupListV2, which caches groups, session read sequences and no-disturb flags, persists
 * them and then calls back. Its success handler then stores per-group sequence numbers on a
 * background coroutine and passes the groups to MessageManager. getGroupInfoV2 and updateGroupInfo
 * send each ApiResult through handleSuspend to private handlers that log and forward to the
 * optional callback.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.ApiResult
import app.api.result.dataOf
import app.api.result.errorOrNull
import app.api.result.isSucceeded
import gim.cache.CacheHub
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.group.GroupMemberInfo
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.group.SpecifiedGroupInfoResult
import com.lanvalix.gim.sdk.model.group.UserGroupInfo
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import app.dispatch.StatDispatchers
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionReadSeq
import app.im.group.GroupInfoRepo
import groupresponse.UpdateGroupInfoResponse
import groupresponse.UserGroupListResponse
import kotlinx.coroutines.launch
import app.scope.AppScope

/**
 * 群信息 UseCase。封装 GroupInfoRepo 群信息/群列表操作 + 本地保存。
 */
class C2GGroupInfoUseCase(
    private val groupInfoRepo: GroupInfoRepo,
    private val dbRepo: DbRepository,
) {

    /**
     * 拉取远端用户群列表，成功后异步同步群序号与群信息。
     */
    suspend fun fetchRemoteUserGroupList() {
        // The group cache is marked ready before the request starts. Only onFailure resets it to
        // false, so a successful fetch leaves it true.
        CacheHub.groupCache.setReady(true)
        GimLog.im.i("fetchRemoteUserGroupList start")

        // Runs inline in this suspend call, so the group cache, session cache and database writes
        // in getUserGroupListV2 finish before onSuccess runs.
        getUserGroupListV2(
            object : DataCallback<List<SimpleUserGroupInfo>> {
                override fun onFailure(errCode: Int, errDesc: String?) {
                    CacheHub.groupCache.setReady(false)
                    GimLog.im.e("fetchRemoteUserGroupList fail, errCode: $errCode, errDesc: $errDesc")
                }

                override fun onSuccess(data: List<SimpleUserGroupInfo>) {
                    // Moves the sequence work onto AppScope with the StatDispatchers dispatcher,
                    // so onSuccess returns at once and fetchRemoteUserGroupList can finish before
                    // this work is done.
                    AppScope.launch(StatDispatchers.getDispatcher()) {
                        GimLog.im.i("fetchRemoteUserGroupList success")
                        // Builds GimGroupInfo from the same eight simple fields that
                        // getUserGroupListV2 copies, without member info.
                        data?.map { group ->
                            val simpleGroupInfo = group.groupInfo
                            GimGroupInfo().apply {
                                groupId = simpleGroupInfo.groupId
                                type = simpleGroupInfo.type
                                name = simpleGroupInfo.name
                                ownerUid = simpleGroupInfo.ownerUid
                                createTimeMs = simpleGroupInfo.createTimeMs
                                latestSeqNo = simpleGroupInfo.latestSeqNo
                                latestSysSeqNo = simpleGroupInfo.latestSysSeqNo
                                memberCount = simpleGroupInfo.memberCount
                            }
                        }?.let { groupInfos ->
                            groupInfos.forEach { groupInfo ->
                                CacheHub.groupCache.putSeq(
                                    groupInfo.groupId,
                                    0,
                                    groupInfo.latestSeqNo,
                                )
                                CacheHub.groupCache.putSeq(
                                    groupInfo.groupId,
                                    1,
                                    groupInfo.latestSysSeqNo,
                                )
                            }
                            // Runs only after the sequence numbers of every group have been
                            // stored, with the full rebuilt list.
                            MessageManager.syncGroupInfos(groupInfos)
                        }
                    }
                }
            },
            CLIENT_GET_USER_GROUP_INFO_RETRY_TIMES,
        )
    }

    /**
     * 获取指定群信息。
     */
    suspend fun getGroupInfoV2(groupIds: List<String>, callback: DataCallback<SpecifiedGroupInfoResult>?) {
        GimLog.group.i("send get group info request, groupIds: $groupIds")
        // handleSuspend sends a success to onGetGroupInfoSuccess and a failure to
        // onGetGroupInfoFailure, and both receive the requested ids for logging.
        groupInfoRepo.fetchGroupInfos(groupIds)
            .handleSuspend(
                onSuccess = { onGetGroupInfoSuccess(groupIds, callback, it) },
                onFailure = { onGetGroupInfoFailure(groupIds, callback, it) },
            )
    }

    /**
     * 获取用户群列表（V2 版本，含重试）。
     */
    suspend fun getUserGroupListV2(callback: DataCallback<List<SimpleUserGroupInfo>>?, retryTimes: Int) {
        GimLog.group.i("send get user group info list request, retryTimes $retryTimes")
        // retryTimes is passed straight to the repository, and this method does no retrying of its
        // own.
        val result = groupInfoRepo.fetchUserGroups(retryTimes)
        if (result.isSucceeded()) {
            // If the response data or its groups list is null, the method returns with no log line
            // and calls neither onSuccess nor onFailure.
            val simpleUserGroupListResponse = result.dataOf() ?: return
            val groups = simpleUserGroupListResponse.groups ?: return
            // An empty list skips all cache and database writes but still reaches onSuccess with
            // that empty list.
            if (groups.isNotEmpty()) {
                // Each entry pairs the group's info with the current user's member record, and the
                // member extension map is always empty here.
                CacheHub.groupCache.putGroupInfos(
                    groups.map {
                        val simpleGroupInfo = it.groupInfo
                        val groupInfo = GimGroupInfo().apply {
                            groupId = simpleGroupInfo.groupId
                            type = simpleGroupInfo.type
                            name = simpleGroupInfo.name
                            ownerUid = simpleGroupInfo.ownerUid
                            createTimeMs = simpleGroupInfo.createTimeMs
                            latestSeqNo = simpleGroupInfo.latestSeqNo
                            latestSysSeqNo = simpleGroupInfo.latestSysSeqNo
                            memberCount = simpleGroupInfo.memberCount
                        }
                        val simpleMemberInfo = it.memberInfo
                        val groupMemberInfo = GroupMemberInfo(
                            simpleMemberInfo.uid,
                            simpleMemberInfo.roles,
                            simpleMemberInfo.joinTimeMsg,
                            emptyMap(),
                            simpleMemberInfo.isOnline,
                            simpleMemberInfo.closeDisturb,
                        )
                        UserGroupInfo(groupInfo, groupMemberInfo)
                    })
                // Rows are collected across the loop and written in two batch calls after it,
                // rather than one write per group.
                val sessionReadSeqs = mutableListOf<SessionReadSeq>()
                val sessionNoDisturbs = mutableListOf<SessionNoDisturb>()
                groups.forEach {
                    val sessionId = GroupMessageSql.toSessionId(it.groupInfo.groupId)
                    // When the session is already cached, its readSeq is updated in place, so
                    // in-memory holders match the separate read-seq cache set on the next line.
                    val session = CacheHub.sessionCache.getSession(sessionId)
                    session?.readSeq = it.msgSeqInfo.readSeqNo
                    CacheHub.sessionCache.putReadSeq(sessionId, it.msgSeqInfo.readSeqNo)
                    CacheHub.sessionCache.setGroupNoDisturb(it.groupInfo.groupId, it.memberInfo.closeDisturb)
                    // The row for each group's session uses msgSeqInfo.readSeqNo, matching the
                    // value put into the cache.
                    sessionReadSeqs.add(SessionReadSeq(sessionId, it.msgSeqInfo.readSeqNo, 0))
                    sessionNoDisturbs.add(
                        SessionNoDisturb(
                            GroupMessageSql.toSessionId(it.groupInfo.groupId),
                            it.memberInfo.closeDisturb
                        )
                    )
                }
                // Both writes run only after all cache updates, so the caches hold the new values
                // before the database does.
                dbRepo.saveNoDisturbList(sessionNoDisturbs)
                dbRepo.updateReadSeqs(sessionReadSeqs)
            }
            GimLog.group.i("send get user group info list success, $groups")
            // Called on success even when groups is empty, with the same list that was cached.
            callback?.onSuccess(groups)
        } else {
            // If the failed result has no error object, nothing is logged and the callback is not
            // called.
            result.errorOrNull()?.let {
                GimLog.group.e("get user group info list fail, errCode: ${it.errorCode}, msg:${it.msg}")
                callback?.onFailure(it.errorCode, it.msg)
            }
        }
    }

    /**
     * 更新群信息。
     */
    suspend fun updateGroupInfo(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String>,
        bizTransfer: ByteArray?,
        callback: DataCallback<GimGroupInfo>?,
    ) {
        GimLog.group.i("send update group info request, groupId: $groupId, name:$name, type: $type, updateExtension: $updateExtension")
        groupInfoRepo.updateGroupInfo(groupId, name, type, updateExtension, bizTransfer)
            .handleSuspend(
                onSuccess = { onUpdateGroupInfoSuccess(groupId, name, type, updateExtension, callback, it) },
                onFailure = { onUpdateGroupInfoFailure(groupId, name, type, updateExtension, callback, it) },
            )
    }

    // ────────── 回调处理 ──────────

    private fun onGetGroupInfoSuccess(
        groupIds: List<String>,
        callback: DataCallback<SpecifiedGroupInfoResult>?,
        it: ApiResult.Success<UserGroupListResponse>,
    ) {
        GimLog.group.i(
            "send get group info success, groupIds: $groupIds, " +
            "result: ${it.data.userGroups}",
        )
        // Caches each returned group under its group id, replacing any earlier entry for that id.
        it.data.userGroups.forEach { userGroup ->
            CacheHub.groupCache.putGroupInfo(userGroup.groupInfo.groupId, userGroup)
        }
        // Returns both the groups and the response's groupIds, each copied into a new mutable
        // list.
        callback?.onSuccess(
            SpecifiedGroupInfoResult(it.data.userGroups.toMutableList(), it.data.groupIds.toMutableList())
        )
    }

    private fun onGetGroupInfoFailure(
        groupIds: List<String>,
        callback: DataCallback<SpecifiedGroupInfoResult>?,
        it: ApiResult.Failure2,
    ) {
        GimLog.group.e("send update group info fail, groupIds: $groupIds, errCode: ${it.errorCode}, msg:${it.msg}")
        // Forwards the error code and message unchanged, and nothing is written to the cache on
        // failure.
        callback?.onFailure(it.errorCode, it.msg)
    }

    private fun onUpdateGroupInfoSuccess(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String>,
        callback: DataCallback<GimGroupInfo>?,
        it: ApiResult.Success<UpdateGroupInfoResponse>,
    ) {
        GimLog.group.i(
            "send update group info success, groupId: $groupId, name:$name, " +
            "type: $type, updateExtension: $updateExtension",
        )
        // The callback fires only when the response carries a groupInfo. When it is null, neither
        // onSuccess nor onFailure is called, and the group cache is not updated in either case.
        it.data.groupInfo?.let { info -> callback?.onSuccess(info) }
    }

    private fun onUpdateGroupInfoFailure(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String>,
        callback: DataCallback<GimGroupInfo>?,
        it: ApiResult.Failure2,
    ) {
        GimLog.group.e(
            "send update group info fail, groupId: $groupId, name:$name, " +
            "type: $type, updateExtension: $updateExtension, errCode: ${it.errorCode}, msg:${it.msg}",
        )
        // Forwards the error code and message unchanged, and the cache is left as it was.
        callback?.onFailure(it.errorCode, it.msg)
    }

    private companion object {
        /**
         * The retry count that fetchRemoteUserGroupList passes to getUserGroupListV2 and on to
         * fetchUserGroups.
         */
        private const val CLIENT_GET_USER_GROUP_INFO_RETRY_TIMES = 5
    }
}
