/*
 * Sends one C2C message through the remote data source and logs its conversation id and client
 * sequence first.
 */
package app.im.group

import app.api.result.ApiResult
import app.message.response.TimestampResponseParser
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import com.lanvalix.gim.sdk.model.message.GimMessage

/** 发送 C2C 消息。 */
class C2cMessageSender(private val dataSource: C2GRemoteDataSource) {

    suspend operator fun invoke(gimMsg: GimMessage): ApiResult<TimestampResponseParser> {
        GimLog.msg.i("send c2c message, session: ${gimMsg.convId}, clientSeq: ${gimMsg.clientSeq}")
        // The data source's ApiResult is returned unchanged, with no retry or mapping here.
        return dataSource.sendMessage(gimMsg)
    }
}
