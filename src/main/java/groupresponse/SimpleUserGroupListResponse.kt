/*
 * Decodes a UserGroupsResponse payload into an ErrorInfo and a list of SimpleUserGroupInfo, one
 * per entry of userGroupInfosList in the same order; groups stays empty when parsing fails, and
 * getSource then returns the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.UserGroupsResponse
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo

class SimpleUserGroupListResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    var groups: List<SimpleUserGroupInfo> = mutableListOf()
        private set

    init {
        val resp = runCatching {
            UserGroupsResponse.parseFrom(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            groups = it.userGroupInfosList.map { group ->
                SimpleUserGroupInfo.parseFrom(group)
            }
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
