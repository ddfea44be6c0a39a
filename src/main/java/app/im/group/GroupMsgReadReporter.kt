/*
 * Reports a group's read sequence through the data source and logs the group id and seq before
 * sending; seq is not checked against earlier reports.
 */
package app.im.group

import app.api.result.ApiResult
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import groupresponse.SequencedHeadResponse

/** 上报群消息已读游标。 */
class GroupMsgReadReporter(private val dataSource: C2GRemoteDataSource) {
    suspend operator fun invoke(groupId: String, seq: Long): ApiResult<SequencedHeadResponse> {
        GimLog.msg.i("report group msg read, groupId: $groupId, seq: $seq")
        return dataSource.reportReadSeq(groupId, seq)
    }
}
