package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.ApiResult
import app.api.result.dataOrNull
import app.message.response.HeadOnlyResponseParser
import app.message.response.HeadResponseParser
import app.message.response.PullChatMsgRsp
import com.lanvalix.gim.sdk.im.GimManagerImpl
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.model.message.Chat
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo

/**
 * One-to-one unread counts kept in step across the user's devices (GimMessageConfig
 * enableMultiDeviceUnread): the pulls and read reports of that mode.
 */
internal class C2CMultiDeviceUnreadRepository(private val dataSource: C2CRemoteDataSource) {

    fun isMultiDeviceUnreadEnabled(): Boolean = GimManagerImpl.getMessageConfig().enableMultiDeviceUnread

    /** Null when the request fails. */
    suspend fun fetchMultiDeviceUnreadMessage(chatInfos: List<Chat>, uid: String): PullChatMsgRsp? =
        dataSource.fetchMultiDeviceUnreadMessage(uid, chatInfos).dataOrNull()

    /**
     * Pulls the messages of one session after the align cursor, leaving out the seqs already held.
     * Null when the request fails.
     */
    suspend fun alignOfflineMsg(sessionId: String, excludeSeqs: List<Long>, cursor: Long, uid: String): PullChatMsgRsp? =
        dataSource.alignMessage(uid, listOf(Chat(sessionId, localSeq = cursor, excludeSeq = excludeSeqs))).dataOrNull()

    suspend fun reportReadInfo(list: List<ReportMsgReadInfo>): ApiResult<HeadOnlyResponseParser> =
        dataSource.batchReportMessageReadV2(list)

    suspend fun reportRemoveReadMsg(targetId: String, seq: Long): ApiResult<HeadResponseParser> =
        dataSource.reportMessageReadV2(targetId, seq)
}
