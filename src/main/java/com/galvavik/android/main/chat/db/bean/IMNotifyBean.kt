package com.galvavik.android.main.chat.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so the table is named IMNotifyBean, as the DAO queries expect.
 */
@Entity
data class IMNotifyBean(
    @PrimaryKey val id: Long,
    val biz: Int = 30000,
    val classify: String = "",
    val timestamp: Long = 0L,
    var read: Boolean = false,
    var handleStatus: Int = 0,
) {
    // Kept outside the constructor, so it takes no part in equals, hashCode and copy
    var content: String = ""

    /**
     * Written by hand so that content, which the generated data-class toString would leave out, is
     * shown.
     */
    override fun toString(): String {
        return "IMNotifyBean(id=$id, biz=$biz, classify='$classify', timestamp=$timestamp, read=$read, handleStatus=$handleStatus, content='$content')"
    }
}
