/*
 * Decodes a GroupInfoPullRsp payload into an ErrorInfo, a list of UserGroupInfo converted in
 * order, and the remainGroupIds list; when parsing throws, both lists stay empty and getSource
 * returns the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupInfoPullRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.UserGroupInfo

class UserGroupListResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    var userGroups: List<UserGroupInfo> = mutableListOf()
        private set
    var groupIds: List<String> = mutableListOf()
        private set

    init {
        val resp = runCatching {
            GroupInfoPullRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            userGroups = it.userGroupInfosList.map { group ->
                UserGroupInfo.parseFrom(group)
            }
            // Assigned as received, with no conversion or filtering.
            groupIds = it.remainGroupIdsList
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
