/*
 * Decodes a GroupInfoRsp payload into an ErrorInfo and a GimGroupInfo holding the group's fields;
 * both are set together in init, so after a parse failure groupInfo is null and getSource returns
 * the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupInfoRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

class GroupInfoResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    var groupInfo: GimGroupInfo? = null
        private set
    init {
        val resp = runCatching {
            GroupInfoRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            // Fields are copied one by one into the SDK model, so a field added to the protocol
            // message is not carried over until it is listed here.
            groupInfo = GimGroupInfo().apply {
                groupId = it.groupInfo.groupId
                type = it.groupInfo.type
                name = it.groupInfo.name
                ownerUid = it.groupInfo.ownerUid
                createTimeMs = it.groupInfo.createTimeMs
                latestSeqNo = it.groupInfo.latestSeqNo
                latestSysSeqNo = it.groupInfo.latestSysSeqNo
                memberCount = it.groupInfo.memberCount
                extension = it.groupInfo.extension
            }
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
