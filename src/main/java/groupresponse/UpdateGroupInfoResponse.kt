/*
 * Parses the bytes with GroupInfoRsp.parseFromBytes at construction, keeps the converted head and
 * copies the nested group fields into a new GimGroupInfo. If parsing throws, both head and
 * groupInfo stay null. getSource passes the head to orDefault.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupInfoRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

class UpdateGroupInfoResponse(data: ByteArray) : DataSource {

    private var head: ErrorInfo? = null
    var groupInfo: GimGroupInfo? = null
        private set

    init {
        val parsed = runCatching { GroupInfoRsp.parseFromBytes(data) }.getOrNull()
        parsed?.let { response ->
            head = response.rspHead.toErrorInfo()
            // Builds a new object and copies nine fields from the parsed group info into it, one
            // by one.
            groupInfo = GimGroupInfo().apply {
                groupId = response.groupInfo.groupId
                type = response.groupInfo.type
                name = response.groupInfo.name
                ownerUid = response.groupInfo.ownerUid
                createTimeMs = response.groupInfo.createTimeMs
                latestSeqNo = response.groupInfo.latestSeqNo
                latestSysSeqNo = response.groupInfo.latestSysSeqNo
                memberCount = response.groupInfo.memberCount
                extension = response.groupInfo.extension
            }
        }
    }

    override fun getSource(): ErrorInfo = head.orDefault()

    /**
     * Read-only property that returns the same value as groupInfo.
     */
    val info: GimGroupInfo?
        get() = groupInfo
}
