package im.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.group.message.ChatSeqInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.storage.Message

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

    companion object {
        /**
         * From a withdraw command (msgType 9): its body is the ChatSeqInfo of the withdrawn
         * message, its sender is the one who withdrew. sessionId defaults to the command's own.
         */
        fun fromMessage(
            message: Message,
            isDone: Boolean = false,
            sessionId: String? = message.sessionID
        ): WithdrawRecord = WithdrawRecord().apply {
            this.sessionId = sessionId
            fromUid = message.fromUid
            chatSeq = ChatSeqInfo.parseFrom(message.bodyData ?: ByteArray(0)).chatSeq
            done = isDone
        }

        /** From the withdrawn message itself. */
        fun fromGimMessage(message: GimMessage, isDone: Boolean = false): WithdrawRecord =
            WithdrawRecord().apply {
                sessionId = message.convId
                fromUid = message.fromUid
                chatSeq = message.chatSeq
                done = isDone
            }
    }
}
