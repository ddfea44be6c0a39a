/*
 * Stores one row per uid in the im_user table, with an update time and a content string, and
 * toString prints all three.
 */
package com.galvavik.android.main.chat.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "im_user")
data class IMUserBean(
    @PrimaryKey val uid: Long,
    /** 更新时间 */
    val updateTime: Long,
    val content: String
) {
    override fun toString(): String {
        return "IMUserBean(uid=$uid, updateTime=$updateTime, content=$content)"
    }
}
