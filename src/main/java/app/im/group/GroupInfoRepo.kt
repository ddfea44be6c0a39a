/*
 * Group-profile facade: each method passes its arguments unchanged to C2GRemoteDataSource and
 * returns that call's ApiResult, so failures reach the caller as they are.
 */
package app.im.group

import app.api.result.ApiResult
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import groupresponse.UpdateGroupInfoResponse
import groupresponse.SimpleUserGroupListResponse
import groupresponse.UserGroupListResponse

/** 群资料查询与更新。 */
class GroupInfoRepo(private val dataSource: C2GRemoteDataSource) {

    suspend fun fetchGroupInfos(
        groupIds: List<String>
    ): ApiResult<UserGroupListResponse> = dataSource.getGroupInfoV2(groupIds)

    /**
     * retryTimes is passed straight through; this class does not retry on its own.
     */
    suspend fun fetchUserGroups(retryTimes: Int): ApiResult<SimpleUserGroupListResponse> =
        dataSource.getUserGroupListV2(retryTimes)

    suspend fun updateGroupInfo(
        groupId: String,
        name: String?,
        type: String?,
        updateExtension: Map<String, String>,
        bizTransfer: ByteArray?
    ): ApiResult<UpdateGroupInfoResponse> = dataSource.updateGroupInfo(groupId, name, type, updateExtension, bizTransfer)

}
