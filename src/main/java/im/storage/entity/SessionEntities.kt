/*
 * Column subsets of the session table, one data class each, whose @ColumnInfo names bind Kotlin
 * fields to table columns. Each one includes session_id, which names the row. They only carry
 * values, and ClassifyUnreadCount is the only one with a method.
 */
package im.storage.entity

import androidx.room.ColumnInfo

/*
 * Partial rows of the session table: each updates only its own columns of the row session_id.
 */

data class SessionReadSeq(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "read_seq") val readSeq: Long,
    @ColumnInfo(name = "received_unread_seq") val receivedUnreadSeq: Long
)

data class SessionSeq(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "last_msg_id") val lastMsgId: Long
)

/**
 * A query that fills this class must return a column named update_time, since the field timestamp
 * is bound to that column by name.
 */
data class SessionAbstract(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "abstract") val abstract: String,
    @ColumnInfo(name = "update_time") val timestamp: Long,
    @ColumnInfo(name = "last_msg_type") val lastMsgType: Int
)

/**
 * The field delete reads and writes the is_delete column.
 */
data class SessionDelete(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "is_delete") val delete: Boolean
)

data class SessionMsgCursor(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "align_msg_cursor") val alignMsgCursor: Long
)

data class SessionNoDisturb(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "no_disturb") val noDisturb: Boolean
)

data class SessionPin(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "pin") val pin: Boolean
)

data class SessionUnreadCount(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "unread_count") val unreadCount: Int
)

/** Unread count of one session that is not deleted, with its classify and no-disturb flag. */
data class ClassifyUnreadCount(
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "classify") val classify: Int,
    @ColumnInfo(name = "unread_count") val unreadCount: Int,
    @ColumnInfo(name = "no_disturb") val noDisturb: Boolean
) {
    // Returns the noDisturb property unchanged, giving callers an is-style accessor beside the
    // property's own getter.
    fun isNoDisturb(): Boolean = noDisturb
}
