/*
 * Holds one session's sync position and turns it into a protobuf SeqSyncRequest. If only the
 * session is given, the other values default to zero and an empty exclusion list.
 */
package com.lanvalix.gim.sdk.model.message

import app.group.SeqSyncRequest

data class Chat(
    val sessionId: String,
    val localSeq: Long = 0,
    val limit: Long = 0,
    val excludeSeq: List<Long> = emptyList(),
    val localTime: Long = 0,
) {
    /**
     * Puts sessionId into the request's fromUid field, and adds every entry of excludeSeq to its
     * repeated field.
     */
    fun toPb(): SeqSyncRequest {
        return SeqSyncRequest.newBuilder()
            .setFromUid(sessionId)
            .setLocalSeq(localSeq)
            .setLimit(limit)
            .addAllExcludeSeq(excludeSeq)
            .setLocalTime(localTime).build()
    }

    override fun toString(): String {
        return "chat sessionId:$sessionId, localSeq:$localSeq, limit:$limit, excludeSeq:$excludeSeq, localTime: $localTime"
    }
}
