/*
 * Fetches group messages for a list of segments in one data-source call and forwards the
 * loginFetch flag and channel without inspecting them.
 */
package app.im.group

import app.api.result.ApiResult
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import com.lanvalix.gim.sdk.model.group.GroupMsgSegment
import groupresponse.GroupMsgListResponse

/** 分段拉取群消息。 */
class GroupMsgSegmentFetcher(
    private val dataSource: C2GRemoteDataSource
) {
    suspend operator fun invoke(
        segments: List<GroupMsgSegment>, loginFetch: Boolean, channel: Int
    ): ApiResult<GroupMsgListResponse> = dataSource.fetchMessage(segments, loginFetch, channel)
}
