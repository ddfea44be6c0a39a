/*
 * Singleton that wires one C2GRemoteDataSource and one DbRepository into the group use cases on
 * first access and exposes them as thin delegates. Cached reads go to CacheHub's group cache.
 * Syncing, fetches and no-disturb changes are suspending calls passed to the matching use case,
 * which reports through the given callback.
 */
package app.group2

import app.im.group.GroupInfoRepo
import app.im.group.GroupMemberRepo
import app.im.group.GroupNoDisturbSetter
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GGroupInfoUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GGroupMemberUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GGroupOptUseCase
import com.lanvalix.gim.sdk.im.data.usecase.c2g.C2GNoDisturbUseCase
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.group.SpecifiedGroupInfoResult
import com.lanvalix.gim.sdk.model.group.UserGroupInfo
import gim.cache.CacheHub

object GroupRepository {
    /**
     * The same data source instance backs the info repo, the member repo and the no-disturb
     * setter.
     */
    private val remoteDataSource = C2GRemoteDataSource()
    private val groupInfoRemote = GroupInfoRepo(remoteDataSource)
    private val groupMemberRemote = GroupMemberRepo(remoteDataSource)
    private val dbRepository = DbRepository()
    private val groupInfoUseCase = C2GGroupInfoUseCase(groupInfoRemote, dbRepository)
    private val noDisturbUseCase = C2GNoDisturbUseCase(GroupNoDisturbSetter(remoteDataSource),dbRepository)
    private val groupOptUseCase = C2GGroupOptUseCase(groupInfoRemote)
    private val groupMemberUseCase = C2GGroupMemberUseCase(groupMemberRemote)

    suspend fun syncGroups() {
        // Fetches the remote group list without a callback, so the caller gets no result from this
        // method.
        groupInfoUseCase.fetchRemoteUserGroupList()
    }

    suspend fun fetchSpecifiedGroupInfo(groupIds: List<String>, callback: DataCallback<SpecifiedGroupInfoResult>?) {
        groupInfoUseCase.getGroupInfoV2(groupIds, callback)
    }

    fun getGroupInfo(groupId: String): GimGroupInfo? {
        // Null whenever getUserGroupInfo returns null; otherwise the groupInfo of that cached
        // entry.
        return getUserGroupInfo(groupId)?.groupInfo
    }

    fun getUserGroupInfo(groupId: String): UserGroupInfo? {
        return CacheHub.groupCache.getGroupInfo(groupId)
    }

    suspend fun fetchUserGroups(
        callback: DataCallback<List<SimpleUserGroupInfo>>?,
        retryTimes: Int = 0
    ) {
        groupInfoUseCase.getUserGroupListV2(callback, retryTimes)
    }

    suspend fun flushPending() {
    }

    suspend fun setNoDisturb(sessionId: String, groupId: String, noDisturb: Boolean, bizTransfer: ByteString?, callback: DataCallback<Boolean>) {
        // The callback is required here, unlike in the fetch methods, and every argument goes to
        // setGroupNotDisturb as given.
        noDisturbUseCase.setGroupNotDisturb(sessionId, groupId, noDisturb, bizTransfer, callback)
    }

}
