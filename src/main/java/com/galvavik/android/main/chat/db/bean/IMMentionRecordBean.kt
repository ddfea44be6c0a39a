/*
 * Room entity for im_mention_record. The isMentionAll default of 0 mirrors the DEFAULT 0 added by
 * AddMentionAllMigration, so Room's schema check agrees with the migrated table.
 */
package com.galvavik.android.main.chat.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 本地 @ 记录：按 [sessionId] 和 [seqId] 记录收到的 @ 消息。
 */
@Entity(
    tableName = "im_mention_record",
    primaryKeys = ["sessionId", "seqId"]
)
data class IMMentionRecordBean(
    val sessionId: String,
    val seqId: String,
    val senderId: String,
    val timestamp: Long,
    @ColumnInfo(defaultValue = "0") val isMentionAll: Int = 0
)
