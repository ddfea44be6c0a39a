/*
 * Sends one-to-one messages through the remote data source, either a single GimMessage or one
 * message body to several recipients at once. Both methods only log and pass their arguments
 * through, returning the data source's ApiResult unchanged.
 */
package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.ApiResult
import app.message.response.MsgSyncRsp
import app.message.response.MultiMessageResponseParser
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.MessageData

internal class C2CSendRepository(private val dataSource: C2CRemoteDataSource) {

    suspend fun sendC2CMessage(gimMsg: GimMessage): ApiResult<MsgSyncRsp> {
        GimLog.msg.i("send c2c message, session: ${gimMsg.convId}, clientSeq: ${gimMsg.clientSeq}")
        return dataSource.sendMessage(gimMsg)
    }

    /**
     * Takes the body, sender uid, time and recipient list as separate arguments instead of a
     * GimMessage, and yields a MultiMessageResponseParser rather than a single MsgSyncRsp.
     */
    suspend fun sendBatchC2CMessage(
        messageData: MessageData,
        uid: String,
        transExtData: ByteArray?,
        msgTime: Long,
        toUids: List<String>,
        chatSign: ByteArray
    ): ApiResult<MultiMessageResponseParser> {

        GimLog.msg.i("batch send c2c message, toUids: $toUids, msgTime: $msgTime, chatSign: $chatSign, msgAbstract: ${messageData.msgAbstract}")

        return dataSource.batchSendMessage(messageData, uid, transExtData, msgTime, toUids, chatSign)
    }

}
