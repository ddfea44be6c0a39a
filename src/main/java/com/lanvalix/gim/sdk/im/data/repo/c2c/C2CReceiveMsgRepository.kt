/*
 * Acknowledges a received one-to-one message through the remote data source and records a receive
 * tracking event for it.
 */
package com.lanvalix.gim.sdk.im.data.repo.c2c

import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import gim.convert.buildMessageKey

internal class C2CReceiveMsgRepository(private val dataSource: C2CRemoteDataSource) {

    suspend fun ackC2CMessage(message: Message) {
        // Only messages pushed over TCP need an explicit ack
        if (message.fromTcp()) {
            dataSource.ackMessageRead(listOf(message))
        }
        // Runs for every message, acknowledged or not, keyed by its built message key.
        EventTrackerUtils.postRecvC2CMsgEvent(message, message.buildMessageKey())
    }

}
