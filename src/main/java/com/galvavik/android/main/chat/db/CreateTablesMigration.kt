/*
 * Room migration from schema version 1 to 2 that adds four tables in one pass. Their columns,
 * types and primary keys must match the Room entities mapped to them, or Room's schema check fails
 * after migrating.
 */
package com.galvavik.android.main.chat.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * 数据库升级 1 → 2：创建 im_user、im_family、im_mention_record、im_family_extra 表（若不存在）。
 */
class CreateTablesMigration : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this step succeed on a database that already has the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `im_user` (`uid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `im_family` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // isMentionAll is absent here; AddMentionAllMigration adds it in the next version step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `im_mention_record` (`sessionId` TEXT NOT NULL, `seqId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`sessionId`, `seqId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `im_family_extra` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
