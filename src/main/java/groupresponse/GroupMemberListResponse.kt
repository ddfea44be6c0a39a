/*
 * Decodes a GroupMemberPullRsp payload into an ErrorInfo, the members converted to
 * GroupMemberInfo, and the remainUids list; on a parse failure both lists stay empty and getSource
 * returns orDefault().
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupMemberPullRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.GroupMemberInfo

class GroupMemberListResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    /**
     * Starts as an empty list rather than null, so callers can iterate without a null check even
     * when the payload failed to parse.
     */
    var members: List<GroupMemberInfo> = mutableListOf()
        private set
    var memberUids: List<String> = listOf()
        private set

    init {
        val resp = runCatching {
            GroupMemberPullRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            members = it.groupMemberInfosList.map { member ->
                GroupMemberInfo.parseFrom(member)
            }
            memberUids = it.remainUidsList
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
