/*
 * Room entity for a conversation row; with no tableName given, its table takes the class name.
 */
package com.galvavik.android.main.chat.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IMConversationBean(
    @PrimaryKey val id: Int, //conversation id
    val classify: String = "",
    val timestamp: Long = 0,
    var unRead: Int = 0,
    var shortText: String = ""
)
