/*
 * Wraps one message batch by keeping its group id and converting each entry into a message stamped
 * with the given channel.
 */
package com.lanvalix.gim.sdk.model.group

import gim.convert.toMessage
import app.group.message.GroupMessageBatch

class GroupMsg(pb: GroupMessageBatch, channel: Int) {
    val groupId = pb.groupId

    val msgList = pb.msgsList.map {
        return@map it.toMessage()
    }
        .map { message ->
            message.channel = channel
            message
        }
        .toMutableList()
}
