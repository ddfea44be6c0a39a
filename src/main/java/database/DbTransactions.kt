/*
 * Static wrappers over SupportSQLiteDatabase for Java callers. The two begin methods forward
 * straight to the database. execSQL throws UnsupportedOperationException for any input, and
 * isInTransaction returns false without consulting the database.
 */
package database

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

object DbTransactions {
    // Always unsupported.
    @JvmStatic
    fun execSQL(
        database: SupportSQLiteDatabase,
        sql: String,
        @SuppressLint("ArrayReturn") args: Array<Any?>?
    ) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun beginTransaction(database: SupportSQLiteDatabase) {
        database.beginTransaction()
    }

    @JvmStatic
    fun beginTransactionWithListener(
        database: SupportSQLiteDatabase,
        transactionListener: SQLiteTransactionListener
    ) {
        database.beginTransactionWithListener(transactionListener)
    }

    @JvmStatic
    fun isInTransaction(database: SupportSQLiteDatabase): Boolean = false
}
