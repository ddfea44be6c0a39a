package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.dataOrNull
import app.message.response.ResponseParser
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo

/** Read reports of one-to-one sessions and the pull of the peer's read state. */
internal class C2CMsgReadRepository(private val dataSource: C2CRemoteDataSource) {

    suspend fun reportBatchMsgRead(list: List<ReportMsgReadInfo>) {
        if (list.isEmpty()) return
        dataSource.batchReportMessageRead(list)
    }

    suspend fun reportMsgRead(targetId: String, seq: Long) {
        dataSource.reportMessageRead(targetId, seq)
    }

    /** The read state between the current user and targetId; null when the request fails. */
    suspend fun pullMessageRead(targetId: String): ResponseParser? =
        dataSource.pullMessageRead(GimManager.getInstance().getCurrentUid(), targetId).dataOrNull()
}
