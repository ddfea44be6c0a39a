/*
 * Reports missing group messages to the data source and returns nothing, so callers get no result.
 */
package app.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource

/** 上报丢失的群消息区间。 */
class LostMsgReporter(private val dataSource: C2GRemoteDataSource) {

    suspend operator fun invoke(groupId: String, msgSeq: Long, bitmap: Long, channel: Int) {
        // bitmap is logged in hexadecimal so that its set bits are easier to read.
        GimLog.group.i("report lost msg, groupId: $groupId, msgSeq: $msgSeq, bitmap: ${bitmap.toString(16)}, channel: $channel")
        dataSource.reportLostMessage(groupId, msgSeq, bitmap, channel)
    }

}
