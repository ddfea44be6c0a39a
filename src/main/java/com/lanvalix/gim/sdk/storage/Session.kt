/*
 * Room entity for one conversation row, keyed by session_id, holding its last message, unread
 * counters, read seqs and flags such as pin, soft delete and do-not-disturb. SessionDao writes
 * whole rows or small partial entities that change a few columns at a time. The @Ignore fields
 * live only on the object and come back as 0 when a row is read.
 */
package com.lanvalix.gim.sdk.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.lanvalix.gim.sdk.model.message.TalkType

import java.io.Serializable

/**
 * One conversation row: its last message, unread state and flags. GimDatabase_Impl holds the
 * matching schema.
 */
@Entity(indices = [Index(value = [Session.KEY_SESSION_ID])])
class Session(
    @PrimaryKey
    @ColumnInfo(name = KEY_SESSION_ID)
    var sessionId: String = "",

    @ColumnInfo(name = "talk_type")
    var talkType: Int = TalkType.Talk_C2C.code
) : Serializable {

    @ColumnInfo(name = "cover")
    var cover: String? = null

    @ColumnInfo(name = "title")
    var title: String? = null

    @ColumnInfo(name = "unread_count")
    var unreadCount: Int = 0

    /**
     * update_time orders every session list, newest first after pinned ones; defaultValue only
     * sets the schema default, and new objects start from the Kotlin value 0.
     */
    @ColumnInfo(name = "update_time", defaultValue = "0")
    var updateTime: Long = 0

    @ColumnInfo(name = "create_time", defaultValue = "0")
    var createTime: Long = 0

    @ColumnInfo(name = "priority", defaultValue = "0")
    var priority: Int = 0

    @ColumnInfo(name = "last_msg_id")
    var lastMsgId: Long = 0

    @ColumnInfo(name = "last_msg_type")
    var lastMsgType: Int = 0

    @ColumnInfo(name = "abstract")
    var msgAbstract: String? = null

    @ColumnInfo(name = "edit_text")
    var editText: String? = null

    @ColumnInfo(name = "ext_data")
    var extData: ByteArray? = null

    @ColumnInfo(name = "read_seq", defaultValue = "0")
    var readSeq: Long = 0

    @ColumnInfo(name = "received_unread_seq", defaultValue = "0")
    var receivedUnreadSeq: Long = 0

    /**
     * Soft delete flag: list queries skip rows where it is true, and clearDeletedSessions removes
     * those rows for good.
     */
    @ColumnInfo(name = "is_delete")
    var delete: Boolean = false

    @ColumnInfo(name = "pin")
    var pin: Boolean = false

    /**
     * Offline message cursor; alignMsgCursors sets it back to 0 in every row at once.
     */
    @ColumnInfo(name = "align_msg_cursor")
    var alignMsgCursor: Long = 0

    @ColumnInfo(name = "classify")
    var classify: Int = 0

    @ColumnInfo(name = "no_disturb")
    var noDisturb: Boolean = false

    /** The seq this device has read up to; kept in memory only. */
    @Ignore
    var myReadSeq: Long = 0

    /** The read seq this device has reported to the server; kept in memory only. */
    @Ignore
    var myReportedReadSeq: Long = 0

    /**
     * Leaves out cover, title, abstract, edit text and ext data.
     */
    override fun toString(): String {
        return "sessionId:$sessionId, talkType:$talkType, unread:$unreadCount, lastMsgId:$lastMsgId, " +
                "updateTime:$updateTime, readSeq:$readSeq, delete:$delete, pin:$pin, classify:$classify"
    }

    companion object {
        const val TABLE_NAME = "session"
        const val KEY_SESSION_ID = "session_id"
    }
}
