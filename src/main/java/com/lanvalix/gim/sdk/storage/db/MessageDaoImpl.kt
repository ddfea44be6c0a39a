/*
 * Stores chat messages in the `Message` SQLite table through Room's connection-based API,
 * converting each row to and from a `Message` object one column at a time. Writes go through one
 * of three adapters built once per instance, or through hand-prepared DELETE statements. The
 * adapters cover insert-or-replace of a whole row, update of a whole row keyed by msg_id, and
 * update of the withdraw flag alone. Every write runs inside performBlocking as a writable
 * transaction. Reads prepare a SELECT, bind arguments by 1-based position, look up column indexes
 * by name, then step through the result and build a fresh list. The only state kept between calls
 * is the RoomDatabase handle and the three adapters, and no method needs another to have run
 * first.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.lanvalix.gim.sdk.storage.Message
import im.storage.entity.MessageWithDrawFlag
import kotlin.reflect.KClass

/**
 * Every public method opens its own performBlocking block on the supplied database, so each
 * insert, update, delete or query is a separate unit of work against the same handle.
 */
internal class MessageDaoImpl(
    private val __db: RoomDatabase,
) : MessageDao2 {
    /**
     * Holds the statement text and binding for writing a whole `Message`. The adapter prepares the
     * statement on whatever connection it is handed and calls bind once per entity, so both
     * insertMessage and insertMessages use it. INSERT OR REPLACE means a row that collides with an
     * existing key or unique value is removed and the new one written in its place, instead of
     * raising an error.
     */
    private val insertAdapterOfMessage: EntityInsertAdapter<Message> = object :
        EntityInsertAdapter<Message>() {
        // The column list fixes the parameter order that bind must follow: position 1 is msg_id
        // and position 18 is err_desc. Wrapping the first placeholder in nullif(?, 0) turns a
        // bound 0 into NULL. A `Message` whose localMsgID is still 0 is therefore written with a
        // NULL key, which lets SQLite choose the id when msg_id is the row key. Any other value,
        // say 42, is stored as given.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Message` (`msg_id`,`session_id`,`from_uid`,`chat_seq`,`client_seq`,`timestamp`,`talk_type`,`msg_type`,`msg_status`,`abstract`,`body_encode_type`,`body_data`,`biz_ext_data`,`is_delete`,`withdraw`,`trans_ext`,`err_code`,`err_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds the 18 fields in the same order as the column list. Nullable text and byte-array
        // fields get an explicit bindNull when absent, Int fields are widened to Long and bound
        // with bindLong, and Booleans become 1 or 0.
        protected override fun bind(statement: SQLiteStatement, entity: Message) {
            // localMsgID is bound unchanged; the nullif in the statement, not this line, decides
            // whether a 0 becomes NULL.
            statement.bindLong(1, entity.localMsgID)
            // Reading the property once into a local lets the null check and bindText see the same
            // value, which Kotlin needs before it will treat a mutable property as non-null.
            val _tmpSessionID: String? = entity.sessionID
            if (_tmpSessionID == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpSessionID)
            }
            val _tmpFromUid: String? = entity.fromUid
            if (_tmpFromUid == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFromUid)
            }
            // chatSeq and timestamp are already Long and go in without conversion, so their full
            // 64-bit range survives the round trip.
            statement.bindLong(4, entity.chatSeq)
            // clientSeq, talkType, msgType, msgStatus, bodyEncodeType and errCode are Int
            // properties. Widening to Long keeps the sign, so -1 is stored as -1, and the readers
            // below narrow back with toInt.
            statement.bindLong(5, entity.clientSeq.toLong())
            statement.bindLong(6, entity.timestamp)
            statement.bindLong(7, entity.talkType.toLong())
            statement.bindLong(8, entity.msgType.toLong())
            statement.bindLong(9, entity.msgStatus.toLong())
            val _tmpMsgAbstract: String? = entity.msgAbstract
            if (_tmpMsgAbstract == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpMsgAbstract)
            }
            statement.bindLong(11, entity.bodyEncodeType.toLong())
            // Byte-array fields are stored as BLOBs, and a null array becomes SQL NULL, which
            // every reader in this class maps back to null.
            val _tmpBodyData: ByteArray? = entity.bodyData
            if (_tmpBodyData == null) {
                statement.bindNull(12)
            } else {
                statement.bindBlob(12, _tmpBodyData)
            }
            val _tmpBizExtData: ByteArray? = entity.bizExtData
            if (_tmpBizExtData == null) {
                statement.bindNull(13)
            } else {
                statement.bindBlob(13, _tmpBizExtData)
            }
            // Booleans are stored as integers, 1 for true and 0 for false. The queries that filter
            // with is_delete = 0 rely on exactly this encoding for false.
            val _tmp: Int = if (entity.isDelete) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            // withdraw uses the same 1/0 encoding that the withdraw-flag adapter writes, so both
            // write paths leave the column in the same form.
            val _tmp_1: Int = if (entity.withdraw) 1 else 0
            statement.bindLong(15, _tmp_1.toLong())
            val _tmpTransExtData: ByteArray? = entity.transExtData
            if (_tmpTransExtData == null) {
                statement.bindNull(16)
            } else {
                statement.bindBlob(16, _tmpTransExtData)
            }
            // errCode is always bound, even when no error is set. findByKeyWithError matches on
            // this column, so the value written here is the one that query compares against.
            statement.bindLong(17, entity.errCode.toLong())
            val _tmpErrDesc: String? = entity.errDesc
            if (_tmpErrDesc == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpErrDesc)
            }
        }
    }

    /**
     * Whole-row update keyed by msg_id. UPDATE OR ABORT makes a constraint violation abort the
     * statement with an exception rather than overwrite another row. A msg_id with no matching row
     * changes nothing and raises no error.
     */
    private val updateAdapterOfMessage: EntityDeleteOrUpdateAdapter<Message> = object :
        EntityDeleteOrUpdateAdapter<Message>() {
        // Parameters 1 to 18 are the SET values, in the same column order as the insert, and
        // parameter 19 is the WHERE key, so bind must supply 19 values.
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `Message` SET `msg_id` = ?,`session_id` = ?,`from_uid` = ?,`chat_seq` = ?,`client_seq` = ?,`timestamp` = ?,`talk_type` = ?,`msg_type` = ?,`msg_status` = ?,`abstract` = ?,`body_encode_type` = ?,`body_data` = ?,`biz_ext_data` = ?,`is_delete` = ?,`withdraw` = ?,`trans_ext` = ?,`err_code` = ?,`err_desc` = ? WHERE `msg_id` = ?"

        // Positions 1 to 18 are bound exactly as in the insert adapter. A column added to one bind
        // must also be added to the other and to both column lists, or the positions shift and
        // values land in the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: Message) {
            // msg_id is written with its own current value. There is no nullif here, so updating a
            // `Message` whose localMsgID is 0 targets a row whose key is 0.
            statement.bindLong(1, entity.localMsgID)
            val _tmpSessionID: String? = entity.sessionID
            if (_tmpSessionID == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpSessionID)
            }
            val _tmpFromUid: String? = entity.fromUid
            if (_tmpFromUid == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFromUid)
            }
            statement.bindLong(4, entity.chatSeq)
            statement.bindLong(5, entity.clientSeq.toLong())
            statement.bindLong(6, entity.timestamp)
            statement.bindLong(7, entity.talkType.toLong())
            statement.bindLong(8, entity.msgType.toLong())
            statement.bindLong(9, entity.msgStatus.toLong())
            val _tmpMsgAbstract: String? = entity.msgAbstract
            if (_tmpMsgAbstract == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpMsgAbstract)
            }
            statement.bindLong(11, entity.bodyEncodeType.toLong())
            val _tmpBodyData: ByteArray? = entity.bodyData
            if (_tmpBodyData == null) {
                statement.bindNull(12)
            } else {
                statement.bindBlob(12, _tmpBodyData)
            }
            val _tmpBizExtData: ByteArray? = entity.bizExtData
            if (_tmpBizExtData == null) {
                statement.bindNull(13)
            } else {
                statement.bindBlob(13, _tmpBizExtData)
            }
            val _tmp: Int = if (entity.isDelete) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            val _tmp_1: Int = if (entity.withdraw) 1 else 0
            statement.bindLong(15, _tmp_1.toLong())
            val _tmpTransExtData: ByteArray? = entity.transExtData
            if (_tmpTransExtData == null) {
                statement.bindNull(16)
            } else {
                statement.bindBlob(16, _tmpTransExtData)
            }
            statement.bindLong(17, entity.errCode.toLong())
            val _tmpErrDesc: String? = entity.errDesc
            if (_tmpErrDesc == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmpErrDesc)
            }
            // The WHERE key is the same localMsgID bound at position 1. For localMsgID 42 the
            // statement becomes SET msg_id = 42, ... WHERE msg_id = 42, so a row's key never
            // changes through this path.
            statement.bindLong(19, entity.localMsgID)
        }
    }

    /**
     * Changes only the withdraw column of one row and leaves the body, status and every other
     * column as stored. A caller can flip the flag without loading and rewriting the full row.
     */
    private val updateAdapterOfWithdrawFlag: EntityDeleteOrUpdateAdapter<MessageWithDrawFlag> =
        object : EntityDeleteOrUpdateAdapter<MessageWithDrawFlag>() {
            // msg_id is set to itself, so the key is untouched. The statement has three
            // placeholders: two in SET and one in WHERE.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `Message` SET `msg_id` = ?,`withdraw` = ? WHERE `msg_id` = ?"

            // Three binds cover the three placeholders; the entity's other fields, if it has any,
            // play no part.
            protected override fun bind(statement: SQLiteStatement, entity: MessageWithDrawFlag) {
                // msgId is bound at position 1 and again at position 3, and both must hold the
                // same value for the matched row to keep its key.
                statement.bindLong(1, entity.msgId)
                // isWithdraw uses the same 1/0 encoding as the full-row adapters, so true binds 1
                // and false binds 0.
                val _tmp: Int = if (entity.isWithdraw) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                // Position 3 picks the row; when no stored msg_id equals it, the update touches
                // nothing.
                statement.bindLong(3, entity.msgId)
            }
        }

    /**
     * Writes one row and returns the id reported by insertAndReturnId, which is the rowid of the
     * row just written. For a message with localMsgID 0 this is the id SQLite chose, and a caller
     * can copy it back into the object.
     */
    public override fun insertMessage(message: Message): Long {
        // The flags false, true ask performBlocking for a writable connection inside a
        // transaction, and the lambda's value becomes the method's result.
        val _result: Long = performBlocking(__db, false, true) { _connection ->
            val _tmpResult: Long =
                insertAdapterOfMessage.insertAndReturnId(_connection, message)
            // The last expression of the lambda is what performBlocking hands back.
            _tmpResult
        }
        return _result
    }

    /**
     * Writes every element through the same prepared insert and returns one id per element in
     * input order, so three messages give three ids. All rows are written in one transaction, so
     * an exception partway rolls back the whole batch. An empty list writes nothing and returns an
     * empty list.
     */
    public override fun insertMessages(messages: List<Message>): List<Long> {
        // One writable transaction wraps the whole list rather than one transaction per element.
        val _result: List<Long> = performBlocking(__db, false, true) { _connection ->
            val _tmpResult: List<Long> =
                insertAdapterOfMessage.insertAndReturnIdsList(_connection, messages)
            _tmpResult
        }
        return _result
    }

    /**
     * Returns nothing, so the caller cannot tell whether a row with that localMsgID existed.
     * updateWithdrawFlag is the update path that reports a count.
     */
    public override fun updateMessage(message: Message): Unit = performBlocking(__db, false, true) {
        _connection ->
        updateAdapterOfMessage.handle(_connection, message)
    }

    /**
     * Updates each element by its own localMsgID inside one transaction, so either every update
     * commits or an exception rolls them all back. The affected-row total from handleMultiple is
     * discarded.
     */
    public override fun updateMessages(messages: List<Message>): Unit =
        performBlocking(__db, false, true) { _connection ->
            updateAdapterOfMessage.handleMultiple(_connection, messages)
        }

    /**
     * Returns how many rows the update changed, taken from handle. A result of 0 tells the caller
     * that no stored row has that msgId.
     */
    public override fun updateWithdrawFlag(withDrawFlag: MessageWithDrawFlag): Int {
        // Runs as a writable transaction like the other writes, and the count passes straight
        // through as the result.
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            val _tmpResult: Int = updateAdapterOfWithdrawFlag.handle(_connection, withDrawFlag)
            _tmpResult
        }
        return _result
    }

    /**
     * Deletes rows outright rather than setting is_delete, across all sessions at once. Rows
     * already flagged as deleted with this type are removed as well.
     */
    public override fun deleteByMsgType(msgType: Int): Unit = performBlocking(__db, false, true) {
        _connection ->
        val _sql: String = "DELETE FROM message WHERE msg_type = ?"
        // use closes the prepared statement even when step throws, and an exception that leaves
        // performBlocking rolls the transaction back.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.bindLong(1, msgType.toLong())
            // A DELETE yields no rows, so one step runs it to completion and its Boolean result is
            // not needed.
            _stmt.step()
        }
    }

    public override fun deleteBySession(sessionId: String): Unit = performBlocking(__db, false,
        true) { _connection ->
        val _sql: String = "DELETE FROM message WHERE session_id = ?"
        // Removes every row of the session regardless of is_delete, withdraw or status, so
        // countBySession for the same id reports 0 afterwards.
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // sessionId is compared with = against session_id, so rows whose session_id is NULL
            // are never removed by this call.
            _stmt.bindText(_argIndex, sessionId)
            // One step executes the whole DELETE.
            _stmt.step()
        }
    }

    /**
     * Matches on session, chat sequence, timestamp and sender all at once. Returns every row that
     * satisfies all four conditions, in no guaranteed order, including rows flagged as deleted. An
     * empty list means nothing matched.
     */
    public override fun findByKey(
        sessionId: String,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
    ): List<Message> {
        // SELECT * returns columns in table-definition order, which is why the code below looks
        // each column up by name rather than assuming a position.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND chat_seq = ? AND timestamp = ? AND from_uid = ?"
        // The flags true, false request a read-only connection without opening a transaction,
        // which is enough for a single SELECT.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Arguments are bound in the order their placeholders appear: 1 is the session, 2
                // the chat sequence, 3 the timestamp and 4 the sender.
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, chatSeq)
                _argIndex = 3
                _stmt.bindLong(_argIndex, msgTimestamp)
                _argIndex = 4
                _stmt.bindText(_argIndex, fromUid)
                // Column positions are looked up once before stepping and reused for every row.
                // getColumnIndexOrThrow throws when the name is absent, so renaming a table column
                // without updating these strings fails here on the first call.
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                // The column names here must match the table's column names exactly; they match
                // the names the adapters write, such as from_uid for fromUid.
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // The list starts empty and stays empty when the statement yields no rows, so
                // callers get an empty list rather than null.
                val _result: MutableList<Message> = mutableListOf<Message>()
                // step moves to the next row and returns true while one is available, then false
                // after the last.
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    // msg_id is read straight as a Long with no null check, unlike the nullable
                    // text and blob columns.
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    // Nullable columns are tested with isNull first so that SQL NULL becomes
                    // Kotlin null instead of a default value.
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        // getText is reached only when the column holds a value.
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    // Integer columns come back as Long and are narrowed with toInt, which keeps
                    // the low 32 bits. Any value the adapters wrote from an Int, such as -1, comes
                    // back unchanged.
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    // bodyEncodeType is narrowed the same way and passed through without
                    // interpretation.
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        // getBlob yields the stored bytes for this row, and the array is handed to
                        // the Message as is.
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    // is_delete is read as a number first and then turned into a Boolean on the
                    // next line.
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    // Any non-zero value counts as true, so 1 gives true and 0 gives false.
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    // Message is built with its no-argument constructor and then filled property
                    // by property, so every mapped field must stay a settable property.
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    // Rows are appended in the order step produces them, and this query has no
                    // ORDER BY, so that order is whatever SQLite picks.
                    _result.add(_item)
                }
                // The list becomes the value of the use block and therefore of performBlocking.
                // The statement is closed before the method returns.
                _result
            }
        }
    }

    /**
     * Applies the same four-way match as findByKey plus an err_code equality, so a row is returned
     * only if its stored errCode equals errorCode. For example, errorCode 0 keeps only matching
     * rows stored with errCode 0.
     */
    public override fun findByKeyWithError(
        sessionId: String,
        chatSeq: Long,
        msgTimestamp: Long,
        fromUid: String,
        errorCode: Int,
    ): List<Message> {
        // Five placeholders, bound in order; the err_code condition is the only difference from
        // findByKey's statement.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND chat_seq = ? AND timestamp = ? AND from_uid = ? AND err_code = ?"
        // Read-only and outside a transaction, like the other single-statement lookups.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, chatSeq)
                _argIndex = 3
                _stmt.bindLong(_argIndex, msgTimestamp)
                _argIndex = 4
                _stmt.bindText(_argIndex, fromUid)
                _argIndex = 5
                // errorCode is widened to Long for binding and compared with the integer the
                // adapters stored from Message.errCode.
                _stmt.bindLong(_argIndex, errorCode.toLong())
                // Column lookup and row mapping from here on repeat findByKey. Each reader in this
                // class has its own copy of the mapping, so a column change must be made in all of
                // them.
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Empty when no row meets all five conditions.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    // err_code is read back into errCode, so each returned Message carries the
                    // value that was matched.
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    // A fresh Message per row means a change a caller makes to one result never
                    // affects another row or a later query.
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // No ORDER BY, so rows come back in no specified order.
                _result
            }
        }
    }

    /**
     * Returns every stored message of one type across all sessions, including rows flagged as
     * deleted, in no specified order.
     */
    public override fun getByMsgType(msgType: Int): List<Message> {
        // msg_type is the only filter; neither session nor is_delete narrows the result, so its
        // size can grow with the whole table.
        val _sql: String = "SELECT * FROM message WHERE msg_type = ?"
        // Read-only connection and no transaction, as in every SELECT here.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // msgType is an Int widened to Long for the comparison with the stored integer.
                _stmt.bindLong(_argIndex, msgType.toLong())
                // SELECT * again, so positions are resolved by name before any row is read.
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // An unmatched type yields an empty list.
                val _result: MutableList<Message> = mutableListOf<Message>()
                // Each pass builds one Message from the current row.
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    // clientSeq is narrowed from Long to Int exactly as in the other readers.
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    // is_delete is still read and mapped here because this query does not filter
                    // on it, so callers can see which returned rows are flagged.
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // The full list is built in memory before it is returned.
                _result
            }
        }
    }

    /**
     * Returns the newest non-deleted messages of one session: rows with is_delete = 0, sorted by
     * timestamp descending and cut to limit. With limit 20 and 50 eligible rows, the 20 with the
     * highest timestamps come back, newest first. Rows that share a timestamp have no fixed order
     * between them.
     */
    public override fun getRecentActive(sessionId: String, limit: Int): List<Message> {
        // LIMIT is a bound parameter. SQLite treats a negative limit as no limit, and a limit of 0
        // returns no rows.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 ORDER BY timestamp DESC LIMIT ?"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Position 1 is the session.
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // limit is widened to Long for the LIMIT placeholder at position 2.
                _stmt.bindLong(_argIndex, limit.toLong())
                // Column indexes are resolved by name, since the SELECT uses *.
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Holds at most limit rows, newest first. A caller that wants oldest-first order
                // must reverse it.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Order is descending by timestamp, as the statement dictates.
                _result
            }
        }
    }

    /**
     * Returns at most one chat_seq, the highest among the rows the two conditions select. An empty
     * list means no row qualified.
     */
    public override fun getLatestChatSeq(sessionId: String): List<Long> {
        // ORDER BY chat_seq DESC LIMIT 1 picks the maximum. Returning a list rather than a
        // nullable Long means "no row" shows up as an empty list.
        val _sql: String =
            "SELECT chat_seq FROM message WHERE session_id = ? AND from_uid = ? ORDER BY chat_seq DESC LIMIT 1"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Both placeholders are text parameters, bound by position.
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                _stmt.bindText(_argIndex, sessionId)
                // Ends with one element when a row qualifies and none otherwise.
                val _result: MutableList<Long> = mutableListOf<Long>()
                // With LIMIT 1 this loop runs at most once.
                while (_stmt.step()) {
                    val _item: Long
                    // chat_seq is the only selected column, so it is read at index 0 without a
                    // name lookup.
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                // Returned without further checks; the caller reads the first element if there is
                // one.
                _result
            }
        }
    }

    /**
     * Returns the msg_id of every row in the session with that chat sequence. Several rows may
     * share one chat_seq, so the list can hold more than one id, and it is empty when none match.
     */
    public override fun findMsgIds(sessionId: String, chatSeq: Long): List<Long> {
        // No is_delete or status filter, so ids of rows flagged as deleted are included, and there
        // is no ORDER BY.
        val _sql: String = "SELECT msg_id FROM message WHERE session_id = ? AND chat_seq = ?"
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // chatSeq is bound as a 64-bit integer at position 2.
                _stmt.bindLong(_argIndex, chatSeq)
                val _result: MutableList<Long> = mutableListOf<Long>()
                // One id per matching row.
                while (_stmt.step()) {
                    val _item: Long
                    // msg_id is column 0 of this narrow SELECT.
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                // Order of ids is not specified.
                _result
            }
        }
    }

    /**
     * Returns non-deleted messages of a session from timestamp onward, oldest first. The bound is
     * inclusive: for timestamp 1000 a row stamped 1000 is returned and one stamped 999 is not.
     */
    public override fun findFromTimestamp(sessionId: String, timestamp: Long): List<Message> {
        // There is no LIMIT, so every later row is loaded at once.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 AND timestamp >= ? ORDER BY timestamp ASC"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // timestamp is compared with >= against the stored timestamp column.
                _stmt.bindLong(_argIndex, timestamp)
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Rows arrive already sorted ascending by timestamp.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Oldest first, limited only by the two filters.
                _result
            }
        }
    }

    /**
     * Returns non-deleted messages of a session in the half-open window from fromTimestamp
     * inclusive to toTimestamp exclusive, oldest first. With from 100 and to 200, a row at 100 is
     * returned and one at 200 is not. If fromTimestamp is not below toTimestamp, no row meets both
     * bounds and the list is empty.
     */
    public override fun findInRange(
        sessionId: String,
        fromTimestamp: Long,
        toTimestamp: Long,
    ): List<Message> {
        // The upper bound comes first in the statement text, which fixes the binding order below.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 AND timestamp < ? AND timestamp >= ? ORDER BY timestamp ASC"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // Placeholder 2 is the exclusive upper bound, so toTimestamp is bound here even
                // though it is the later parameter of the method.
                _stmt.bindLong(_argIndex, toTimestamp)
                _argIndex = 3
                // Placeholder 3 is the inclusive lower bound. Swapping these two binds would leave
                // the window empty whenever fromTimestamp is below toTimestamp.
                _stmt.bindLong(_argIndex, fromTimestamp)
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Empty when the window holds no non-deleted rows.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Sorted ascending by timestamp.
                _result
            }
        }
    }

    /**
     * Returns messages of a session with a given chat sequence whose msg_status is anything but 3,
     * ordered by timestamp ascending. is_delete is not checked, so rows flagged as deleted can
     * appear.
     */
    public override fun findActiveByChatSeq(sessionId: String, chatSeq: Long): List<Message> {
        // ORDER BY without a direction sorts ascending. The status 3 is written into the statement
        // text rather than bound.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND chat_seq = ? AND msg_status != 3 ORDER BY timestamp"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // chatSeq is bound at position 2 as a 64-bit integer.
                _stmt.bindLong(_argIndex, chatSeq)
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Empty when every row with this chat sequence has status 3 or none exist.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    // msgStatus is still read back, so callers can tell the remaining statuses
                    // apart.
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Oldest first by timestamp.
                _result
            }
        }
    }

    /**
     * Reports which of the given chat sequences are present for the session. The result has one
     * entry per matching row, so a chat_seq stored twice appears twice, while repeating a value in
     * chatSeqs does not multiply results. The order is not specified.
     */
    public override fun findChatSeqsIn(sessionId: String, chatSeqs: List<Long>): List<Long> {
        // The statement depends on the size of the list, so it is assembled on each call instead
        // of being a fixed string.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT chat_seq FROM message WHERE session_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND chat_seq IN (")
        // One placeholder is needed per element, so SQLite's limit on host parameters per
        // statement also caps how long chatSeqs can be.
        val _inputSize: Int = chatSeqs.size
        // appendPlaceholders writes comma-separated question marks; size 3 gives "?,?,?",
        // producing IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        // For an empty list the text ends in IN (), which SQLite accepts as matching nothing, so
        // the result is empty.
        _stringBuilder.append(")")
        // Built before performBlocking because it needs no connection.
        val _sql: String = _stringBuilder.toString()
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                // Position 1 holds the session, so list elements start at position 2; for [5, 7,
                // 9] they bind at 2, 3 and 4.
                _argIndex = 2
                // Iterates in list order so that each value lands on the next free placeholder.
                for (_item: Long in chatSeqs) {
                    _stmt.bindLong(_argIndex, _item)
                    // The index advances after each bind, keeping positions aligned with the
                    // placeholders appendPlaceholders wrote.
                    _argIndex++
                }
                // Collects the chat_seq values that were found; values not found are simply
                // absent.
                val _result: MutableList<Long> = mutableListOf<Long>()
                while (_stmt.step()) {
                    val _item_1: Long
                    // chat_seq is column 0, the only selected column.
                    _item_1 = _stmt.getLong(0)
                    _result.add(_item_1)
                }
                // A caller can compare this list against its input to find the sequences that are
                // missing.
                _result
            }
        }
    }

    /**
     * Counts every row in the session, including rows flagged as deleted and withdrawn ones.
     */
    public override fun countBySession(sessionId: String): Int {
        // COUNT(*) always yields exactly one row, which holds 0 when the session has no rows.
        val _sql: String = "SELECT COUNT(*) FROM message WHERE session_id = ?"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                val _result: Int
                // If step ever yields no row, the else branch supplies 0, so the method returns a
                // number in every case.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count comes back as Long and is narrowed to Int.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    // Reached only if the statement produced no row at all.
                    _result = 0
                }
                _result
            }
        }
    }

    /**
     * Returns non-deleted messages strictly older than timestamp, oldest first, with no limit. For
     * timestamp 1000 a row at 999 is included and one at 1000 is not. findBefore and
     * findFromTimestamp called with the same value therefore split a session's non-deleted rows
     * into two sets that do not overlap.
     */
    public override fun findBefore(sessionId: String, timestamp: Long): List<Message> {
        // There is no LIMIT, so the whole history before the bound is loaded.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 AND timestamp < ? ORDER BY timestamp ASC"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // The bound feeds a strict < comparison, unlike findFromTimestamp's >=.
                _stmt.bindLong(_argIndex, timestamp)
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Empty when nothing earlier than the bound remains.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Ascending order by timestamp.
                _result
            }
        }
    }

    /**
     * Returns one page of non-deleted messages strictly older than fromTimestamp, newest first, at
     * most limit rows. With rows at 4000, 4500 and 5000, fromTimestamp 5000 and limit 2, the
     * result is 4500 then 4000.
     */
    public override fun findBeforeLimited(
        sessionId: String,
        fromTimestamp: Long,
        limit: Int,
    ): List<Message> {
        // The sort runs before LIMIT, so the rows kept are those closest below the bound.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 AND timestamp < ? ORDER BY timestamp DESC LIMIT ?"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                _argIndex = 2
                // fromTimestamp fills the strict upper bound at position 2.
                _stmt.bindLong(_argIndex, fromTimestamp)
                _argIndex = 3
                // limit fills position 3; a negative value removes the cap and 0 returns nothing.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Holds at most limit rows.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // Newest first, so chronological display needs the list reversed.
                _result
            }
        }
    }

    /**
     * Returns every non-deleted message of a session, oldest first, with no limit.
     */
    public override fun getAllActive(sessionId: String): List<Message> {
        // Uses the same filter as getRecentActive, but without LIMIT and in ascending order.
        val _sql: String =
            "SELECT * FROM message WHERE session_id = ? AND is_delete = 0 ORDER BY timestamp ASC"
        // Read-only, no transaction.
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The session id is the only argument.
                _stmt.bindText(_argIndex, sessionId)
                val _columnIndexOfLocalMsgID: Int =
                    getColumnIndexOrThrow(_stmt, "msg_id")
                val _columnIndexOfSessionID: Int =
                    getColumnIndexOrThrow(_stmt, "session_id")
                val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "from_uid")
                val _columnIndexOfChatSeq: Int = getColumnIndexOrThrow(_stmt, "chat_seq")
                val _columnIndexOfClientSeq: Int = getColumnIndexOrThrow(_stmt, "client_seq")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTalkType: Int = getColumnIndexOrThrow(_stmt, "talk_type")
                val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
                val _columnIndexOfMsgStatus: Int = getColumnIndexOrThrow(_stmt, "msg_status")
                val _columnIndexOfMsgAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
                val _columnIndexOfBodyEncodeType: Int = getColumnIndexOrThrow(_stmt,
                    "body_encode_type")
                val _columnIndexOfBodyData: Int = getColumnIndexOrThrow(_stmt, "body_data")
                val _columnIndexOfBizExtData: Int = getColumnIndexOrThrow(_stmt, "biz_ext_data")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "is_delete")
                val _columnIndexOfWithdraw: Int = getColumnIndexOrThrow(_stmt, "withdraw")
                val _columnIndexOfTransExtData: Int = getColumnIndexOrThrow(_stmt, "trans_ext")
                val _columnIndexOfErrCode: Int = getColumnIndexOrThrow(_stmt, "err_code")
                val _columnIndexOfErrDesc: Int = getColumnIndexOrThrow(_stmt, "err_desc")
                // Empty for a session with no non-deleted rows.
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpLocalMsgID: Long
                    _tmpLocalMsgID = _stmt.getLong(_columnIndexOfLocalMsgID)
                    val _tmpSessionID: String?
                    if (_stmt.isNull(_columnIndexOfSessionID)) {
                        _tmpSessionID = null
                    } else {
                        _tmpSessionID = _stmt.getText(_columnIndexOfSessionID)
                    }
                    val _tmpFromUid: String?
                    if (_stmt.isNull(_columnIndexOfFromUid)) {
                        _tmpFromUid = null
                    } else {
                        _tmpFromUid = _stmt.getText(_columnIndexOfFromUid)
                    }
                    val _tmpChatSeq: Long
                    _tmpChatSeq = _stmt.getLong(_columnIndexOfChatSeq)
                    val _tmpClientSeq: Int
                    _tmpClientSeq = _stmt.getLong(_columnIndexOfClientSeq).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpTalkType: Int
                    _tmpTalkType = _stmt.getLong(_columnIndexOfTalkType).toInt()
                    val _tmpMsgType: Int
                    _tmpMsgType = _stmt.getLong(_columnIndexOfMsgType).toInt()
                    val _tmpMsgStatus: Int
                    _tmpMsgStatus = _stmt.getLong(_columnIndexOfMsgStatus).toInt()
                    val _tmpMsgAbstract: String?
                    if (_stmt.isNull(_columnIndexOfMsgAbstract)) {
                        _tmpMsgAbstract = null
                    } else {
                        _tmpMsgAbstract = _stmt.getText(_columnIndexOfMsgAbstract)
                    }
                    val _tmpBodyEncodeType: Int
                    _tmpBodyEncodeType = _stmt.getLong(_columnIndexOfBodyEncodeType).toInt()
                    val _tmpBodyData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBodyData)) {
                        _tmpBodyData = null
                    } else {
                        _tmpBodyData = _stmt.getBlob(_columnIndexOfBodyData)
                    }
                    val _tmpBizExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfBizExtData)) {
                        _tmpBizExtData = null
                    } else {
                        _tmpBizExtData = _stmt.getBlob(_columnIndexOfBizExtData)
                    }
                    val _tmpIsDelete: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp != 0
                    val _tmpWithdraw: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfWithdraw).toInt()
                    _tmpWithdraw = _tmp_1 != 0
                    val _tmpTransExtData: ByteArray?
                    if (_stmt.isNull(_columnIndexOfTransExtData)) {
                        _tmpTransExtData = null
                    } else {
                        _tmpTransExtData = _stmt.getBlob(_columnIndexOfTransExtData)
                    }
                    val _tmpErrCode: Int
                    _tmpErrCode = _stmt.getLong(_columnIndexOfErrCode).toInt()
                    val _tmpErrDesc: String?
                    if (_stmt.isNull(_columnIndexOfErrDesc)) {
                        _tmpErrDesc = null
                    } else {
                        _tmpErrDesc = _stmt.getText(_columnIndexOfErrDesc)
                    }
                    _item = Message()
                    _item.localMsgID = _tmpLocalMsgID
                    _item.sessionID = _tmpSessionID
                    _item.fromUid = _tmpFromUid
                    _item.chatSeq = _tmpChatSeq
                    _item.clientSeq = _tmpClientSeq
                    _item.timestamp = _tmpTimestamp
                    _item.talkType = _tmpTalkType
                    _item.msgType = _tmpMsgType
                    _item.msgStatus = _tmpMsgStatus
                    _item.msgAbstract = _tmpMsgAbstract
                    _item.bodyEncodeType = _tmpBodyEncodeType
                    _item.bodyData = _tmpBodyData
                    _item.bizExtData = _tmpBizExtData
                    _item.isDelete = _tmpIsDelete
                    _item.withdraw = _tmpWithdraw
                    _item.transExtData = _tmpTransExtData
                    _item.errCode = _tmpErrCode
                    _item.errDesc = _tmpErrDesc
                    _result.add(_item)
                }
                // The whole session is materialised in memory before returning.
                _result
            }
        }
    }

    /**
     * Supplies the list of converter classes that Room asks this DAO for.
     */
    public companion object {
        /**
         * The list is empty because every column maps directly to a Long, Int, Boolean, String or
         * ByteArray field, so no type converter class is involved.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
    }
}
