/*
 * Room entity for im_family_extra, one row per id, holding content and updateTime.
 */
package com.galvavik.android.main.chat.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "im_family_extra")
data class IMFamilyExtraBean(
    @PrimaryKey val id: Long, //family Id
    val content: String,
    val updateTime: Long
)
