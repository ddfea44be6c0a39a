/*
 * Implements WithdrawRecordDao on a RoomDatabase by mapping WithdrawRecord objects to and from
 * withdraw_record rows. Two adapters hold the INSERT and UPDATE statements and bind a record's
 * five fields to them. Each query method prepares its own statement, binds its arguments, steps
 * through the rows and builds each WithdrawRecord column by column. Every method runs inside
 * performBlocking: writes run in a writable transaction, and reads run on a read-only connection.
 * Each prepared statement is closed in a finally block.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import im.storage.entity.WithdrawRecord
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")
class WithdrawRecordDaoImpl(
    private val __db: RoomDatabase
) : WithdrawRecordDao {
    /**
     * Writes a whole record. OR REPLACE means a row that clashes on a key or unique constraint is
     * removed and the new one takes its place. nullif turns an id of 0 into NULL, so a fresh
     * record with id 0 is not stored under key 0.
     */
    private val __insertAdapterOfWithdrawRecord: EntityInsertAdapter<WithdrawRecord> = object :
        EntityInsertAdapter<WithdrawRecord>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `withdraw_record` (`id`,`session_id`,`from_uid`,`chat_seq`,`done`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WithdrawRecord) {
            statement.bindLong(1, entity.id)
            val _tmpSessionId: String? = entity.sessionId
            // Nullable text fields are bound with bindNull when absent, since bindText takes a
            // non-null String.
            if (_tmpSessionId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpSessionId)
            }
            val _tmpFromUid: String? = entity.fromUid
            if (_tmpFromUid == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFromUid)
            }
            statement.bindLong(4, entity.chatSeq)
            // done is stored as an integer, 1 for true and 0 for false, which is what the done = 0
            // filter in getUndoneRecords matches.
            val _tmp: Int = if (entity.done) 1 else 0
            statement.bindLong(5, _tmp.toLong())
        }
    }

    /**
     * Overwrites every column of the row whose id equals the record's id. OR ABORT stops the
     * statement on a constraint violation, and a record with no matching row changes nothing.
     */
    private val __updateAdapterOfWithdrawRecord: EntityDeleteOrUpdateAdapter<WithdrawRecord> = object :
        EntityDeleteOrUpdateAdapter<WithdrawRecord>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `withdraw_record` SET `id` = ?,`session_id` = ?,`from_uid` = ?,`chat_seq` = ?,`done` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: WithdrawRecord) {
            statement.bindLong(1, entity.id)
            val _tmpSessionId: String? = entity.sessionId
            if (_tmpSessionId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpSessionId)
            }
            val _tmpFromUid: String? = entity.fromUid
            if (_tmpFromUid == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFromUid)
            }
            statement.bindLong(4, entity.chatSeq)
            val _tmp: Int = if (entity.done) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            // The sixth placeholder is the WHERE key, so the id is bound twice: a record with id 7
            // rewrites row 7 and keeps 7 as its id.
            statement.bindLong(6, entity.id)
        }
    }

    /**
     * Runs in a writable transaction. The affected-row count from handle is dropped, so callers
     * cannot tell whether any row matched.
     */
    override fun updateRecord(record: WithdrawRecord): Unit = performBlocking(__db, false, true) {
            _connection ->
        __updateAdapterOfWithdrawRecord.handle(_connection, record)
    }

    /**
     * Returns the row id that insertAndReturnId reports for the written row, inside a writable
     * transaction.
     */
    override fun insertRecord(record: WithdrawRecord): Long = performBlocking(__db, false, true) {
            _connection ->
        val _result: Long = __insertAdapterOfWithdrawRecord.insertAndReturnId(_connection, record)
        _result
    }

    override fun getUndoneRecords(): List<WithdrawRecord> {
        val _sql: String = "SELECT * FROM withdraw_record WHERE done = 0"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name once before the loop, and a missing column throws
                // instead of reading the wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
                val _result: MutableList<WithdrawRecord> = mutableListOf()
                // Each step advances one row, and an empty result leaves the list empty rather
                // than null.
                while (_stmt.step()) {
                    val _item: WithdrawRecord
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpSessionId: String?
                    if (_stmt.isNull(_columnIndexOfSessionId)) {
                        _tmpSessionId = null
                    } else {
                        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpDone: Boolean
                    val _tmp: Int
                    // Any nonzero stored value maps to true, so only 0 counts as not done.
                    _tmp = _stmt.getLong(_columnIndexOfDone).toInt()
                    _tmpDone = _tmp != 0
                    // The record is built with the no-argument constructor and its fields are then
                    // set one by one.
                    _item = WithdrawRecord()
                    _item.id = _tmpId
                    _item.sessionId = _tmpSessionId
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.done = _tmpDone
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a lookup or read throws.
                _stmt.close()
            }
        }
    }

    override fun getRecordsBySession(sessionId: String): List<WithdrawRecord> {
        val _sql: String =
            "SELECT * FROM withdraw_record WHERE session_id = ? ORDER BY id DESC Limit 1"
        // Reads on a read-only connection. With ORDER BY id DESC and LIMIT 1, the list holds only
        // the session's highest-id record: rows 3 and 9 for a session give [9], and no rows give
        // an empty list.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Placeholders are 1-based, so the session id binds to index 1.
                _stmt.bindText(_argIndex, sessionId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfDone: Int = getColumnIndexOrThrow(_stmt, "done")
                val _result: MutableList<WithdrawRecord> = mutableListOf()
                while (_stmt.step()) {
                    val _item: WithdrawRecord
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpSessionId: String?
                    if (_stmt.isNull(_columnIndexOfSessionId)) {
                        _tmpSessionId = null
                    } else {
                        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpDone: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDone).toInt()
                    _tmpDone = _tmp != 0
                    _item = WithdrawRecord()
                    _item.id = _tmpId
                    _item.sessionId = _tmpSessionId
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.done = _tmpDone
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun existsRecord(
        sessionId: String,
        fromUid: String,
        chatSeq: Long
    ): Int {
        val _sql: String =
            "SELECT EXISTS (SELECT 1 FROM withdraw_record WHERE session_id = ? AND from_uid = ? AND chat_seq = ?)"
        // EXISTS always yields one row holding 1 or 0. The result is 1 only when a record matches
        // all three of session id, sender and sequence.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                _stmt.bindText(_argIndex, fromUid)
                _argIndex = 3
                _stmt.bindLong(_argIndex, chatSeq)
                val _result: Int
                // If step finds no row, the method falls back to 0, the same as not found.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The single result column is at index 0, and its long is narrowed to Int.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed, since every column maps to Long, String or an integer
         * flag.
         */
        public fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()
    }
}
