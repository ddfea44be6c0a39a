/*
 * Wraps GroupManager's callback-based group queries as suspend functions that return lists or
 * nullable values instead of errors. getMyUserGroupList starts fetchUserGroups on the IO
 * dispatcher, and a private DataCallback resumes the waiting continuation with the result. On
 * failure it resumes with an empty list. getGroupInfo and getGroupInfoList take that list and
 * rebuild each entry as a UserGroupInfo. They copy eight group fields one by one and build the
 * member info from the entry's member fields. getGroupInfo first asks GroupManager.getGroupInfo
 * for the group and only fetches the whole list when that returns null.
 */
package com.galvavik.android.main.chat.group.repository

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.group.GroupMemberInfo
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.group.SpecifiedGroupInfoResult
import com.lanvalix.gim.sdk.model.group.UserGroupInfo
import com.galvavik.android.main.chat.utils.ChatLogger
import app.common.resumeSafely
import app.group2.GroupManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object IMGroupRepository {

    /**
     * 获取群信息
     */
    suspend fun getGroupInfo(groupId: String): UserGroupInfo? {
        // On a miss, the whole user group list is fetched and the first entry with the same
        // groupId is kept; if none matches, the result is null. Example: "g1" absent locally but
        // third in the fetched list gives that third entry, rebuilt below.
        return GroupManager.getInstance().getGroupInfo(groupId) ?: getMyUserGroupList().firstOrNull { it.groupInfo.groupId == groupId }?.let {
            // The member info is rebuilt with emptyMap() in its fourth argument rather than a
            // value from the fetched entry.
            UserGroupInfo(
                GimGroupInfo().apply {
                    this.groupId = it.groupInfo.groupId
                    this.type = it.groupInfo.type
                    this.name = it.groupInfo.name
                    this.ownerUid = it.groupInfo.ownerUid
                    this.createTimeMs = it.groupInfo.createTimeMs
                    this.latestSeqNo = it.groupInfo.latestSeqNo
                    this.latestSysSeqNo = it.groupInfo.latestSysSeqNo
                    this.memberCount = it.groupInfo.memberCount
                },
                GroupMemberInfo(
                    it.memberInfo.uid,
                    it.memberInfo.roles,
                    it.memberInfo.joinTimeMsg,
                    emptyMap(),
                    it.memberInfo.isOnline,
                    it.memberInfo.closeDisturb
                )
            )
        }
    }

    /**
     * 获取群信息列表
     */
    suspend fun getGroupInfoList(groupIds: List<String>): List<UserGroupInfo> {
        // The output follows the order of the fetched list, not of groupIds. Ids the user is not
        // in are dropped, and repeating an id in groupIds does not repeat the output. An empty
        // groupIds still triggers one full fetch and returns an empty list.
        return getMyUserGroupList().filter { groupIds.contains(it.groupInfo.groupId) }.map {
            UserGroupInfo(
                GimGroupInfo().apply {
                    this.groupId = it.groupInfo.groupId
                    this.type = it.groupInfo.type
                    this.name = it.groupInfo.name
                    this.ownerUid = it.groupInfo.ownerUid
                    this.createTimeMs = it.groupInfo.createTimeMs
                    this.latestSeqNo = it.groupInfo.latestSeqNo
                    this.latestSysSeqNo = it.groupInfo.latestSysSeqNo
                    this.memberCount = it.groupInfo.memberCount
                },
                GroupMemberInfo(
                    it.memberInfo.uid,
                    it.memberInfo.roles,
                    it.memberInfo.joinTimeMsg,
                    emptyMap(),
                    it.memberInfo.isOnline,
                    it.memberInfo.closeDisturb
                )
            )
        }
    }

    /**
     * The fetch runs in GlobalScope, so cancelling the caller does not cancel the launched job.
     * The caller resumes only when UserGroupListCallback fires.
     */
    suspend fun getMyUserGroupList(): List<SimpleUserGroupInfo> = suspendCancellableCoroutine { cc ->
        GlobalScope.launch(Dispatchers.IO) {
            GroupManager.getInstance().fetchUserGroups(UserGroupListCallback(cc))
        }
    }

    /**
     * Unlike the list fetch, this calls GroupManager directly without launching, and it resumes cc
     * through UserGroupInfoCallback.
     */
    private suspend fun getUserGroupInfo(
        groupIds: List<String>,
        cc: CancellableContinuation<List<UserGroupInfo>>
    ) {
        GroupManager.getInstance().fetchSpecifiedGroupInfo(groupIds, UserGroupInfoCallback(groupIds, cc))
    }

    /**
     * Turns both callback outcomes into a list value, so callers never see an exception from the
     * fetch.
     */
    private class UserGroupListCallback(
        private val cc: CancellableContinuation<List<SimpleUserGroupInfo>>
    ) : DataCallback<List<SimpleUserGroupInfo>> {
        override fun onFailure(errCode: Int, errDesc: String?) {
            ChatLogger.e(
                "GroupRepository",
                "getUserGroupListV2 error = $errCode ,errorInfo = $errDesc"
            )
            // A failed fetch resumes with an empty list, so callers cannot tell an error from a
            // user with no groups.
            cc.resumeSafely(emptyList())
        }

        override fun onSuccess(data: List<SimpleUserGroupInfo>) {
            ChatLogger.i("GroupRepository", "getUserGroupListV2 data.size = ${data?.size ?: 0}")
            cc.resumeSafely(data ?: emptyList())
        }
    }

    /**
     * groupIds is held only so it can appear in the log lines.
     */
    private class UserGroupInfoCallback(
        private val groupIds: List<String>,
        private val cc: CancellableContinuation<List<UserGroupInfo>>
    ) : DataCallback<SpecifiedGroupInfoResult> {
        override fun onFailure(errCode: Int, errDesc: String?) {
            ChatLogger.e(
                "GroupRepository",
                "getUserGroupInfo groupIds = $groupIds, error = $errCode ,errorInfo = $errDesc"
            )
            cc.resumeSafely(emptyList())
        }

        override fun onSuccess(data: SpecifiedGroupInfoResult) {
            ChatLogger.i(
                "GroupRepository",
                "getUserGroupInfo groupIds = $groupIds, data.size = ${data?.userGroupInfos?.size ?: 0}"
            )
            // Resumes with the result's userGroupInfos, or an empty list when that field is null.
            cc.resumeSafely(data?.userGroupInfos ?: emptyList())
        }
    }
}
