/*
 * Decodes a GroupMembersResponse payload into an ErrorInfo and a SimpleGroupMemberList that pairs
 * the converted members with the response cursor; a parse failure leaves memberList null, and
 * getSource then returns orDefault().
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupMembersResponse
import app.provider.DataSource
import com.lanvalix.gim.sdk.model.group.SimpleGroupMemberInfo
import com.lanvalix.gim.sdk.model.group.SimpleGroupMemberList

class SimpleGroupMemberResponse(
    data: ByteArray
) : DataSource {
    private var result: ErrorInfo? = null
    var memberList: SimpleGroupMemberList? = null
        private set

    init {
        val resp = runCatching {
            GroupMembersResponse.parseFrom(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            // The converted members are handed over as a new MutableList built by toMutableList,
            // in the same order as groupMemberInfosList.
            memberList = SimpleGroupMemberList(it.groupMemberInfosList.map { member ->
                SimpleGroupMemberInfo.parseFrom(member)
            }.toMutableList(), it.cursor)
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }
}
