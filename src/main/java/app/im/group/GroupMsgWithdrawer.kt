/*
 * Asks the server to withdraw an already sent group message, identified by the original
 * GimMessage.
 */
package app.im.group

import app.api.result.ApiResult
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import com.lanvalix.gim.sdk.model.message.GimMessage
import groupresponse.EmptyHeadResponse

/** 发送群消息撤回请求。 */
class GroupMsgWithdrawer(private val dataSource: C2GRemoteDataSource) {
    suspend operator fun invoke(originMessage: GimMessage): ApiResult<EmptyHeadResponse> {
        // Logs the conversation id, chat sequence and timestamp so that a withdraw request can be
        // matched to its message.
        GimLog.group.i("send withdraw group message req, groupId:${originMessage.convId}, chatSeq: ${originMessage.chatSeq}, msgTime: ${originMessage.timestamp}")
        return dataSource.withdrawMessage(originMessage)
    }
}
