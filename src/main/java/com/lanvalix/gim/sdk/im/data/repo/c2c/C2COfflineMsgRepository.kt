package com.lanvalix.gim.sdk.im.data.repo.c2c

import app.api.result.dataOrNull
import app.message.response.PullChatMsgRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.model.message.Chat

/** The offline pull of one-to-one messages and its ack. */
internal class C2COfflineMsgRepository(private val dataSource: C2CRemoteDataSource) {

    /** Null when the request fails. */
    suspend fun fetchOfflineMessage(chatInfos: List<Chat>, uid: String): PullChatMsgRsp? {
        GimLog.msg.i("fetch offline message, chats: ${chatInfos.size}")
        return dataSource.fetchOfflineMessage(uid, chatInfos).dataOrNull()
    }

    /** Acks the pulled chats, in the multi-device form when that mode is on. */
    suspend fun reportOfflineMsg(chats: List<Chat>, multiDeviceUnread: Boolean) {
        if (chats.isEmpty()) return
        if (multiDeviceUnread) {
            dataSource.ackPulledChatsV2(chats)
        } else {
            dataSource.ackPulledChats(chats)
        }
    }
}
