/*
 * Sends a withdraw command for a previously sent one-to-one message through the remote data
 * source.
 */
package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.ApiResult
import app.message.response.MsgSyncRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.model.message.GimMessage

internal class C2CWithdrawRepository(private val dataSource: C2CRemoteDataSource)
    : DbRepository() {

    /**
     * Only the payload goes to the server; originMessage is used just to log its conversation id
     * and chat sequence.
     */
    suspend fun sendWithdrawCommand(originMessage: GimMessage, withdrawCmdPayload: GimMessage): ApiResult<MsgSyncRsp> {
        GimLog.msg.i("send withdraw message command, session id: ${originMessage.convId}, chatSeq: ${originMessage.chatSeq}")
        return dataSource.sendWithdrawRequest(withdrawCmdPayload)
    }

}
