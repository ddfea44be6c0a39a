/*
 * Holds the one open Room database and makes opening and closing it exclusive through the write
 * half of a read-write lock. initDb opens a separate file per uid, and every open starts a cleanup
 * job in DBScope. closeDb resets DBScope, closes the database and clears the reference, after
 * which currentDatabase is null.
 */
package com.galvavik.android.main.chat.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galvavik.android.sys.AppLog
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

object DBManager {
    /**
     * readLock is public so callers can hold it and make closeDb wait until they release it.
     * writeLock stays private, so only this object opens or closes the database.
     */
    private val lock = ReentrantReadWriteLock()
    val readLock: ReentrantReadWriteLock.ReadLock = lock.readLock()
    private val writeLock: ReentrantReadWriteLock.WriteLock = lock.writeLock()
    private var database: AppDataBase? = null
    val currentDatabase: AppDataBase? get() = database
    /**
     * When no database is open, close is skipped and the reference stays null.
     */
    fun closeDb() {
        writeLock.withLock {
            DBScope.reset()
            log("close db: $database")
            database?.close()
            database = null
        }
    }

    /**
     * uid 1001 opens "galvavik_db_1001". If build throws, the error is only logged and database
     * keeps its previous value.
     */
    fun initDb(context: Context, uid: Long) {
        writeLock.withLock {
            log("start initDB, uid: $uid")
            try {
                // TRUNCATE journal mode resets the rollback journal to zero length after each
                // transaction instead of using write-ahead logging.
                database = Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "galvavik_db_$uid"
                )
                    .addCallback(LoggingCallback())
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build()
                log("initDB success $database")
            } catch (e: Throwable) {
                e.printStackTrace()
                log("initDB error: $e")
            }
        }
    }
    private fun checkAndDelete(){
        log("checkAndDelete")
        // The cleanup is launched in DBScope rather than run inline, so onOpen returns without
        // waiting for it.
        DBScope.launchDB {
            DaoManager.checkAndDelete()
        }
    }
    fun log(msg: String) {
        AppLog.infoWithTag("DBManager", msg)
    }

    // Logs database lifecycle events and runs the cleanup check each time the database is opened.
    internal class LoggingCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            DBManager.log("onCreate: $db")
        }

        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            DBManager.log("onDestructiveMigration: $db")
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            DBManager.log("onOpen: $db")
            DBManager.checkAndDelete()
        }

    }
}
