/*
 * Pulls roaming one-to-one message history for a list of chats from the remote data source, either
 * by sequence or by time. Both paths read the current uid from GimManager, convert each chat with
 * toPb, log the outcome and reduce the ApiResult to the response or null.
 */
package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.ApiResult
import app.api.result.dataOf
import app.api.result.isSucceeded
import app.message.response.C2CPullRambleMsgRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.im.message.C2CRoamManager
import com.lanvalix.gim.sdk.model.message.Chat

internal class C2CRoamRepository(private val remoteDataSource: C2CRemoteDataSource) {

    fun isRoamEnabled(): Boolean = C2CRoamManager.isC2CRoamEnabled()

    suspend fun fetchRoamMessageBySeq(chats: List<Chat>): C2CPullRambleMsgRsp? {
        val uid = GimManager.getInstance().getCurrentUid()
        GimLog.msg.i("fetch c2c roam message, uid: $uid chat info: $chats")
        val result = remoteDataSource.fetchRoamMessageBySeq(uid, chats.map { it.toPb() })
        if (result.isSucceeded()) {
            GimLog.msg.i("pull roam message by seq success, ${result.dataOf()}")
            return result.dataOf()
        }
        (result as? ApiResult.Failure2)?.let {
            GimLog.msg.e("pull roam message by seq fail, code: ${it.errorCode}, desc: ${it.msg}")
        }
        return null
    }

    /**
     * Same flow as the sequence fetch, but the data source queries by time, and the start log
     * leaves out the uid.
     */
    suspend fun fetchRoamMessageByTime(chats: List<Chat>): C2CPullRambleMsgRsp? {
        val uid = GimManager.getInstance().getCurrentUid()
        GimLog.msg.i("fetch c2c roam message, chat info: $chats")
        val result = remoteDataSource.fetchRoamMessageByTime(uid, chats.map { it.toPb() })
        if (result.isSucceeded()) {
            GimLog.msg.i("pull roam message by time success, ${result.dataOf()}")
            return result.dataOf()
        }
        (result as? ApiResult.Failure2)?.let {
            GimLog.msg.e("pull roam message by time fail, code: ${it.errorCode}, desc: ${it.msg}")
        }
        return null
    }

}
