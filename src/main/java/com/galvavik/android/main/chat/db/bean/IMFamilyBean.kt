/*
 * Room entity for the im_family table created in CreateTablesMigration, keyed by id.
 */
package com.galvavik.android.main.chat.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "im_family")
data class IMFamilyBean(
    @PrimaryKey val id: Long,
    val name: String,
    val avatar: String,
    val content: String,
    val updateTime: Long
)
