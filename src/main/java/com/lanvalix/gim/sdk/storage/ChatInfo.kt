/*
 * Holds one conversation row produced by a Room query, mapping result columns such as session_id,
 * unread_count and last_msg_id onto fields; the @Ignore fields are never filled from the query.
 */
package com.lanvalix.gim.sdk.storage

import androidx.room.ColumnInfo
import androidx.room.Ignore

import com.lanvalix.gim.sdk.model.message.TalkType

import java.io.Serializable

data class ChatInfo(

    @ColumnInfo(name = "session_id")
    val fromUid: String,

    @ColumnInfo(name = "unread_count")
    val unread: Int,

    @ColumnInfo(name = "last_msg_id")
    val lastSeq: Long,

    @ColumnInfo(name = "abstract")
    val msgAbstract: String,

    @ColumnInfo(name = "update_time")
    val latestTime: Long,

    @Ignore
    var latestRambleSeq: Long = 0,

    @Ignore
    var latestRambleTime: Long = 0

) : Serializable {
    /**
     * Declared in the class body rather than the constructor, so the generated equals, hashCode
     * and copy leave it out.
     */
    @Ignore
    var localSeq: Long = 0

    @ColumnInfo(name = "talk_type", defaultValue = "1")
    var talkType: Int = TalkType.Talk_C2C.code
}
