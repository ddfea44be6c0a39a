/*
 * Forwards member queries and admin actions (kick, mute, extension updates) to C2GRemoteDataSource
 * without logic, logging or state; each call returns the data source's ApiResult.
 */
package app.im.group

import app.api.result.ApiResult
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import groupresponse.GroupMemberListResponse
import groupresponse.KickAckResponse
import groupresponse.ResultHeadResponse
import groupresponse.SimpleGroupMemberResponse
import groupresponse.SimpleHeadResponse

/** 群成员查询与管理代理。 */
class GroupMemberRepo(private val dataSource: C2GRemoteDataSource) {

    /**
     * cursor is passed straight through, so the caller chooses where paging starts.
     */
    suspend fun fetchMemberList(
        groupId: String,
        cursor: Long
    ): ApiResult<SimpleGroupMemberResponse> =
        dataSource.getMemberListV2(groupId, cursor)

    /**
     * Fetches only the listed uids in groupId instead of paging the whole member list.
     */
    suspend fun fetchSpecifiedMembers(groupId: String, uids: List<String>): ApiResult<GroupMemberListResponse> =
        dataSource.getSpecifiedMembersInfo(groupId, uids)

    suspend fun kickMember(
        groupId: String, kickUid: String, bizTransfer: ByteArray?
    ): ApiResult<KickAckResponse> = dataSource.kickMember(groupId, kickUid, bizTransfer)

    /**
     * muteTimeMs is forwarded without range checks, so zero or negative values reach the data
     * source as given.
     */
    suspend fun muteMember(
        groupId: String,
        muteUid: String,
        muteTimeMs: Long,
        bizTransfer: ByteArray?
    ): ApiResult<SimpleHeadResponse> = dataSource.muteMember(groupId, muteUid, muteTimeMs, bizTransfer)

    suspend fun updateMemberInfo(
        groupId: String, updateExtension: Map<String, String>, bizTransfer: ByteArray?
    ): ApiResult<ResultHeadResponse> = dataSource.updateGroupMemberInfo(groupId, updateExtension, bizTransfer)
}
