/*
 * Room migration from schema version 2 to 3.
 */
package com.galvavik.android.main.chat.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * 数据库升级：为 im_mention_record 添加 isMentionAll 字段。
 * 既有记录置为 0。
 */
class AddMentionAllMigration : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite rejects adding a NOT NULL column unless a non-null default is given.
        connection.execSQL("ALTER TABLE `im_mention_record` ADD COLUMN `isMentionAll` INTEGER NOT NULL DEFAULT 0")
    }
}
