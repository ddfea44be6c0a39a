package im.storage.entity

import androidx.room.ColumnInfo

/** Partial row of message: the withdraw flag of the row msg_id. */
data class MessageWithDrawFlag(
    @ColumnInfo(name = "msg_id")
    val msgId: Long,
    @ColumnInfo(name = "withdraw")
    val isWithdraw: Boolean
)
