package im.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A one-to-one withdraw command that still has to be applied (done false) or has been.
 */
@Entity(tableName = "withdraw_record", indices = [Index(value = ["session_id"])])
class WithdrawRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "session_id")
    var sessionId: String? = null

    @ColumnInfo(name = "from_uid")
    var fromUid: String? = null

    @ColumnInfo(name = "chat_seq")
    var chatSeq: Long = 0

    @ColumnInfo(name = "done")
    var done: Boolean = false

    override fun toString(): String = "WithdrawRecord(id=$id, sessionId=$sessionId, fromUid=$fromUid, chatSeq=$chatSeq, done=$done)"
}
