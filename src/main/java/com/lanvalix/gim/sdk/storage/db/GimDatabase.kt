/*
 * Builds the per-user Room database that stores messages, sessions and withdraw records, and holds
 * the chain of migrations that brings an older file on disk up to schema version 13.
 * createDatabase names the file after the uid, optionally switches journaling to TRUNCATE, and
 * registers every migration step before building. When the file is opened, Room runs the steps in
 * order from the stored version up to 13. Every step only adds tables, indices or columns, and
 * each NOT NULL column it adds has a default, so existing rows keep working after an upgrade.
 */
package com.lanvalix.gim.sdk.storage.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import converter.TypeConverters2
import im.storage.entity.WithdrawRecord

/**
 * The version here must equal the end version of the last registered migration and the version in
 * the open delegate. With exportSchema false, no schema JSON file is written.
 */
@Database(
    entities = [
        Message::class, Session::class, WithdrawRecord::class
    ],
    version = 13,
    exportSchema = false
)
/**
 * Registering the converters at database level lets every entity and DAO of this database use
 * TypeConverters2.
 */
@TypeConverters(value = [TypeConverters2::class])
internal abstract class GimDatabase : RoomDatabase() {
    abstract fun getMessageDao(): MessageDao2
    abstract fun getSessionDao(): SessionDao
    abstract fun getWithdrawRecordDao(): WithdrawRecordDao
    abstract fun getCacheDao(): DbAccessor

    companion object {

        /**
         * Each uid gets its own database file, so different users never share tables. Each call
         * builds a new instance over the same file, so callers decide how many instances to keep
         * for one uid.
         */
        fun createDatabase(
            context: Context,
            uid: String,
            disableWAL: Boolean
        ): GimDatabase {
            // The application context keeps the database from holding on to an Activity. For
            // example, uid "1001" gives the file name "gim_database_1001".
            val builder = Room.databaseBuilder(
                context.applicationContext,
                GimDatabase::class.java,
                "gim_database_${uid}",
            )
            // When disableWAL is false, Room keeps its default AUTOMATIC journal mode, which picks
            // write-ahead logging where the device supports it.
            if (disableWAL) {
                builder.setJournalMode(JournalMode.TRUNCATE)
            }
            // Room needs an unbroken path of steps from the stored version to 13. No destructive
            // fallback is set, so a missing step makes opening the database fail. For example, a
            // file at version 9 runs 9→10, 10→11, 11→12 and 12→13, in that order.
            builder.addMigrations(
                migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9,
                migration9To10,
                migration10To11,
                migration11To12,
                migration12To13
            )

            // build() does not open the file yet. Room opens it, and runs any migration, on first
            // access.
            return builder.build()
        }

        /**
         * SQLite rejects ADD COLUMN with NOT NULL unless the column has a non-null default, so
         * existing sessions get 0 in both new columns.
         */
        private val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN read_seq INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE session ADD COLUMN received_unread_seq INTEGER NOT NULL DEFAULT 0")
            }
        }
        private val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN last_msg_type INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * The index name must match the one that onValidateSchema expects for withdraw_record, or
         * validation after the upgrade fails.
         */
        private val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE message ADD COLUMN withdraw INTEGER NOT NULL DEFAULT 0")
                database.execSQL("CREATE TABLE withdraw_record ( id INTEGER PRIMARY KEY NOT NULL, session_id TEXT, from_uid TEXT, chat_seq INTEGER NOT NULL, done INTEGER NOT NULL )")
                database.execSQL("CREATE INDEX index_withdraw_record_session_id ON withdraw_record(session_id)")
            }
        }

        private val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable with no default, so rows that already exist get NULL in
                // trans_ext.
                database.execSQL("ALTER TABLE message ADD COLUMN trans_ext BLOB")
            }
        }

        private val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN pin INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE session ADD COLUMN is_delete INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * The step is empty, but it still has to be registered so Room can find a path through
         * version 7.
         */
        private val migration6To7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema change in this version step.
            }
        }

        private val migration7To8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // err_code must have DEFAULT 0 because it is NOT NULL. err_desc is nullable, so
                // old messages get NULL.
                database.execSQL("ALTER TABLE message ADD COLUMN err_code INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE message ADD COLUMN err_desc TEXT")
            }
        }

        private val migration8To9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN create_time INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration9To10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN align_msg_cursor INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration10To11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE session ADD COLUMN classify INTEGER NOT NULL DEFAULT 0")
            }
        }

        /** Lists the names of the per-group chat tables (tb_chat_g_*). */
        private fun queryGroupTableNames(db: SupportSQLiteDatabase): List<String> {
            val names = ArrayList<String>()
            // The list comes from sqlite_master, so it holds whatever group tables exist on disk
            // when the query runs. These tables are not Room entities, and the result is empty
            // when there are none.
            val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'tb_chat_g_%'")
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0))
                GimLog.db.i("get group table name: ${cursor.getString(0)}")
            }
            // The cursor is closed only after every row has been read and logged.
            cursor.close()
            return names
        }

        private val migration11To12: Migration = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // With no group tables the step does nothing. Each table found gets the same two
                // error columns that migration7To8 gave to message.
                queryGroupTableNames(db).forEach {
                    db.execSQL("ALTER TABLE $it ADD COLUMN err_code INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE $it ADD COLUMN err_desc TEXT")
                }
            }
        }

        private val migration12To13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Like the other session columns, no_disturb uses DEFAULT 0 so the ALTER succeeds
                // on a table that already has rows.
                database.execSQL("ALTER TABLE session ADD COLUMN no_disturb INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
