/*
 * Implements SessionDao by hand in the shape of Room's generated code. Whole-row inserts go
 * through one insert adapter, each partial update through an adapter built by partialUpdate, and
 * every write runs through performBlocking on a writable connection inside a transaction. Reads
 * run through performBlocking on a read-only connection without a transaction and map rows in
 * readSessions or readClassifyUnreadCounts. The two Flows come from createFlow and rerun the same
 * readers each time Room reports a change to the session table. The SQL names the table both
 * Session and session, which SQLite treats as one name.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvalix.gim.sdk.storage.Session
import im.storage.entity.ClassifyUnreadCount
import im.storage.entity.SessionAbstract
import im.storage.entity.SessionDelete
import im.storage.entity.SessionMsgCursor
import im.storage.entity.SessionNoDisturb
import im.storage.entity.SessionPin
import im.storage.entity.SessionReadSeq
import im.storage.entity.SessionSeq
import im.storage.entity.SessionUnreadCount
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room DAO for the Session table, written the way Room generates it: writes run in a write
 * transaction through performBlocking, reads on a read-only connection, flows re-query on every
 * change of the table.
 */
internal class SessionDaoImpl2(
    private val __db: RoomDatabase,
) : SessionDao {

    /** Writes a whole Session row; OR REPLACE overwrites the row with the same session_id. */
    private val insertAdapterOfSession: EntityInsertAdapter<Session> = object :
        EntityInsertAdapter<Session>() {
        // The column list order fixes the placeholder numbers that bind uses, 1 for session_id up
        // to 20 for no_disturb, so adding a column means changing both.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Session` (`session_id`,`talk_type`,`cover`,`title`,`unread_count`,`update_time`,`create_time`,`priority`,`last_msg_id`,`last_msg_type`,`abstract`,`edit_text`,`ext_data`,`read_seq`,`received_unread_seq`,`is_delete`,`pin`,`align_msg_cursor`,`classify`,`no_disturb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Nullable columns bind NULL when the field is null; the rest bind as integers, with Int
        // fields widened to Long.
        protected override fun bind(statement: SQLiteStatement, entity: Session) {
            statement.bindText(1, entity.sessionId)
            statement.bindLong(2, entity.talkType.toLong())
            bindTextOrNull(statement, 3, entity.cover)
            bindTextOrNull(statement, 4, entity.title)
            statement.bindLong(5, entity.unreadCount.toLong())
            statement.bindLong(6, entity.updateTime)
            statement.bindLong(7, entity.createTime)
            statement.bindLong(8, entity.priority.toLong())
            statement.bindLong(9, entity.lastMsgId)
            statement.bindLong(10, entity.lastMsgType.toLong())
            bindTextOrNull(statement, 11, entity.msgAbstract)
            bindTextOrNull(statement, 12, entity.editText)
            val _tmpExtData: ByteArray? = entity.extData
            if (_tmpExtData == null) statement.bindNull(13) else statement.bindBlob(13, _tmpExtData)
            statement.bindLong(14, entity.readSeq)
            statement.bindLong(15, entity.receivedUnreadSeq)
            // Booleans are stored as 1 or 0, the same values readSessions compares against 0.
            statement.bindLong(16, if (entity.delete) 1L else 0L)
            statement.bindLong(17, if (entity.pin) 1L else 0L)
            statement.bindLong(18, entity.alignMsgCursor)
            statement.bindLong(19, entity.classify.toLong())
            statement.bindLong(20, if (entity.noDisturb) 1L else 0L)
        }
    }

    /**
     * Partial update of the row whose session_id the entity names: placeholder 1 sets session_id
     * to the key it is matched on, the last one is the WHERE key, the others are the columns.
     */
    private fun <T> partialUpdate(
        columns: List<String>,
        sessionIdOf: (T) -> String,
        bindColumns: (SQLiteStatement, T) -> Unit,
    ): EntityDeleteOrUpdateAdapter<T> = object : EntityDeleteOrUpdateAdapter<T>() {
        // For the columns read_seq and received_unread_seq the text is UPDATE OR ABORT `Session`
        // SET `session_id` = ?,`read_seq` = ?,`received_unread_seq` = ? WHERE `session_id` = ?; OR
        // ABORT makes a constraint failure end the statement with an error.
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `Session` SET `session_id` = ?," +
                columns.joinToString(",") { "`$it` = ?" } + " WHERE `session_id` = ?"

        // bindColumns must bind its columns at 2 up to columns.size + 1, in list order; the WHERE
        // key then sits at columns.size + 2, which is 4 in the two-column example.
        protected override fun bind(statement: SQLiteStatement, entity: T) {
            statement.bindText(1, sessionIdOf(entity))
            bindColumns(statement, entity)
            statement.bindText(columns.size + 2, sessionIdOf(entity))
        }
    }

    /**
     * read_seq and received_unread_seq are always written together, so a caller changing one must
     * pass the current value of the other.
     */
    private val updateAdapterOfReadSeq = partialUpdate<SessionReadSeq>(
        listOf("read_seq", "received_unread_seq"), { it.sessionId }) { s, e ->
        s.bindLong(2, e.readSeq)
        s.bindLong(3, e.receivedUnreadSeq)
    }

    /**
     * Only last_msg_id changes; abstract, time and type stay as they are.
     */
    private val updateAdapterOfSessionSeq = partialUpdate<SessionSeq>(
        listOf("last_msg_id"), { it.sessionId }) { s, e -> s.bindLong(2, e.lastMsgId) }

    /**
     * Sets the abstract, update_time from timestamp and the last message type, so the session
     * moves within the update_time ordering of the lists.
     */
    private val updateAdapterOfAbstract = partialUpdate<SessionAbstract>(
        listOf("abstract", "update_time", "last_msg_type"), { it.sessionId }) { s, e ->
        s.bindText(2, e.abstract)
        s.bindLong(3, e.timestamp)
        s.bindLong(4, e.lastMsgType.toLong())
    }

    /**
     * Setting delete to false brings a row back into every list query.
     */
    private val updateAdapterOfDelete = partialUpdate<SessionDelete>(
        listOf("is_delete"), { it.sessionId }) { s, e -> s.bindLong(2, if (e.delete) 1L else 0L) }

    private val updateAdapterOfMsgCursor = partialUpdate<SessionMsgCursor>(
        listOf("align_msg_cursor"), { it.sessionId }) { s, e -> s.bindLong(2, e.alignMsgCursor) }

    private val updateAdapterOfNoDisturb = partialUpdate<SessionNoDisturb>(
        listOf("no_disturb"), { it.sessionId }) { s, e -> s.bindLong(2, if (e.noDisturb) 1L else 0L) }

    private val updateAdapterOfPin = partialUpdate<SessionPin>(
        listOf("pin"), { it.sessionId }) { s, e -> s.bindLong(2, if (e.pin) 1L else 0L) }

    private val updateAdapterOfUnread = partialUpdate<SessionUnreadCount>(
        listOf("unread_count"), { it.sessionId }) { s, e -> s.bindLong(2, e.unreadCount.toLong()) }

    /**
     * performBlocking(db, false, true) takes a writable connection and runs the block in a
     * transaction, which Room rolls back if the block throws.
     */
    public override fun insertSession(session: Session): Unit = performBlocking(__db, false, true) {
        _connection -> insertAdapterOfSession.insert(_connection, session)
    }

    /**
     * The whole list is written in one transaction, so a row failing midway leaves none of the
     * list stored.
     */
    public override fun insertSessions(sessions: List<Session>): Unit =
        performBlocking(__db, false, true) { _connection ->
            insertAdapterOfSession.insert(_connection, sessions)
        }

    /**
     * Shared by every single-row partial update; handle binds the entity into the adapter's
     * statement and runs it.
     */
    private fun <T> update(adapter: EntityDeleteOrUpdateAdapter<T>, entity: T): Unit =
        performBlocking(__db, false, true) { _connection -> adapter.handle(_connection, entity) }

    /**
     * handleMultiple runs the statement once per entity inside the same transaction, so a batch is
     * applied entirely or not at all.
     */
    private fun <T> updateAll(adapter: EntityDeleteOrUpdateAdapter<T>, entities: List<T>): Unit =
        performBlocking(__db, false, true) { _connection ->
            adapter.handleMultiple(_connection, entities)
        }

    public override fun updateReadSeq(readSeq: SessionReadSeq) = update(updateAdapterOfReadSeq, readSeq)

    public override fun updateReadSeqs(readSeqs: List<SessionReadSeq>) =
        updateAll(updateAdapterOfReadSeq, readSeqs)

    public override fun updateSessionSeq(sessionSeq: SessionSeq) =
        update(updateAdapterOfSessionSeq, sessionSeq)

    public override fun updateSessionBase(sessionAbstract: SessionAbstract) =
        update(updateAdapterOfAbstract, sessionAbstract)

    public override fun updateSessionDelete(sessionDelete: SessionDelete) =
        update(updateAdapterOfDelete, sessionDelete)

    public override fun updateSessionDeletes(sessionDeletes: List<SessionDelete>) =
        updateAll(updateAdapterOfDelete, sessionDeletes)

    public override fun updateMsgCursor(msgCursor: SessionMsgCursor) =
        update(updateAdapterOfMsgCursor, msgCursor)

    public override fun updateNoDisturb(noDisturb: SessionNoDisturb) =
        update(updateAdapterOfNoDisturb, noDisturb)

    public override fun updateNoDisturbList(noDisturbList: List<SessionNoDisturb>) =
        updateAll(updateAdapterOfNoDisturb, noDisturbList)

    public override fun updatePin(pin: SessionPin) = update(updateAdapterOfPin, pin)

    public override fun updateUnread(unreadCount: SessionUnreadCount) =
        update(updateAdapterOfUnread, unreadCount)

    /**
     * Runs raw SQL with no WHERE clause, so it updates every row, deleted ones included.
     */
    public override fun alignMsgCursors(): Unit = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("UPDATE session SET align_msg_cursor = 0").use { it.step() }
    }

    /**
     * Deletion here is permanent; until it runs, soft-deleted rows still answer getSessionById.
     */
    public override fun clearDeletedSessions(): Unit = performBlocking(__db, false, true) {
        _connection ->
        _connection.prepare("DELETE FROM session WHERE is_delete = 1").use { it.step() }
    }

    public override fun getSessionById(sessionId: String): List<Session> =
        querySessions("SELECT * FROM session WHERE session_id = ?") { it.bindText(1, sessionId) }

    /**
     * Steps through every matching row and skips NULL values; with session_id as the primary key
     * the list has at most one element.
     */
    public override fun getLastMsgIds(sessionId: String): List<Long> =
        performBlocking(__db, true, false) { _connection ->
            _connection.prepare("SELECT last_msg_id FROM session WHERE session_id = ?").use { _stmt ->
                _stmt.bindText(1, sessionId)
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    if (!_stmt.isNull(0)) _result.add(_stmt.getLong(0))
                }
                _result
            }
        }

    /**
     * The binding lambda is empty because this SQL has no placeholders.
     */
    public override fun getAllSessions(): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC") {}

    public override fun getSessionsByClassify(classify: Int): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 AND classify = ? ORDER BY pin DESC, update_time DESC") {
            it.bindLong(1, classify.toLong())
        }

    public override fun getSessionsByTalkType(talkType: Int): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 AND talk_type = ? ORDER BY pin DESC, update_time DESC") {
            it.bindLong(1, talkType.toLong())
        }

    /**
     * LIMIT comes before OFFSET in the SQL, so limit binds at 1 and offset at 2, the reverse of
     * the parameter order.
     */
    public override fun getSessionPage(offset: Int, limit: Int): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC LIMIT ? OFFSET ?") {
            it.bindLong(1, limit.toLong())
            it.bindLong(2, offset.toLong())
        }

    /**
     * classify binds first, then limit, then offset, following the order of the placeholders in
     * the text.
     */
    public override fun getSessionPageByClassify(offset: Int, limit: Int, classify: Int): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 AND classify = ? ORDER BY pin DESC, update_time DESC LIMIT ? OFFSET ?") {
            it.bindLong(1, classify.toLong())
            it.bindLong(2, limit.toLong())
            it.bindLong(3, offset.toLong())
        }

    /**
     * index is bound as the OFFSET at placeholder 3.
     */
    public override fun getSessionPageByTalkType(talkType: Int, index: Int, limit: Int): List<Session> =
        querySessions("SELECT * FROM session WHERE is_delete = 0 AND talk_type = ? ORDER BY pin DESC, update_time DESC LIMIT ? OFFSET ?") {
            it.bindLong(1, talkType.toLong())
            it.bindLong(2, limit.toLong())
            it.bindLong(3, index.toLong())
        }

    /**
     * createFlow with the table list session reruns readSessions outside a transaction after each
     * change Room reports for that table, emitting the full list each time.
     */
    public override fun observeSessions(): Flow<List<Session>> =
        createFlow(__db, false, arrayOf("session")) { _connection ->
            readSessions(_connection, "SELECT * FROM session WHERE is_delete = 0 ORDER BY pin DESC, update_time DESC") {}
        }

    /**
     * Same reader as the Flow below, run once on a read-only connection.
     */
    public override fun getClassifyUnreadCounts(): List<ClassifyUnreadCount> =
        performBlocking(__db, true, false) { _connection -> readClassifyUnreadCounts(_connection) }

    public override fun observeClassifyUnreadCounts(): Flow<List<ClassifyUnreadCount>> =
        createFlow(__db, false, arrayOf("session")) { _connection ->
            readClassifyUnreadCounts(_connection)
        }

    /**
     * Columns are read by position 0 to 3 in SELECT order, so reordering the select list breaks
     * the mapping.
     */
    private fun readClassifyUnreadCounts(connection: SQLiteConnection): List<ClassifyUnreadCount> {
        val _sql = "SELECT session_id, classify, unread_count, no_disturb FROM session WHERE is_delete = 0 AND unread_count > 0"
        return connection.prepare(_sql).use { _stmt ->
            val _result: MutableList<ClassifyUnreadCount> = mutableListOf()
            while (_stmt.step()) {
                // no_disturb turns into true for any non-zero value, and the Int fields narrow
                // back from Long.
                _result.add(
                    ClassifyUnreadCount(
                        _stmt.getText(0), _stmt.getLong(1).toInt(),
                        _stmt.getLong(2).toInt(), _stmt.getLong(3) != 0L
                    )
                )
            }
            _result
        }
    }

    /**
     * Every list query goes through here: a read-only connection, no transaction, then
     * readSessions with the given bindings.
     */
    private fun querySessions(sql: String, bindArgs: (SQLiteStatement) -> Unit): List<Session> =
        performBlocking(__db, true, false) { _connection -> readSessions(_connection, sql, bindArgs) }

    /** Reads SELECT * rows of the session table; columns are looked up by name. */
    private fun readSessions(
        connection: SQLiteConnection,
        sql: String,
        bindArgs: (SQLiteStatement) -> Unit,
    ): List<Session> = connection.prepare(sql).use { _stmt ->
        bindArgs(_stmt)
        // getColumnIndexOrThrow throws when the result has no column with that name, so the SQL
        // must select all the session columns.
        fun col(name: String): Int = getColumnIndexOrThrow(_stmt, name)
        // Only cover, title, abstract and edit_text go through this; session_id is read with
        // getText directly.
        fun textOrNull(index: Int): String? = if (_stmt.isNull(index)) null else _stmt.getText(index)
        val _cSessionId = col("session_id")
        val _cTalkType = col("talk_type")
        val _cCover = col("cover")
        val _cTitle = col("title")
        val _cUnread = col("unread_count")
        val _cUpdateTime = col("update_time")
        val _cCreateTime = col("create_time")
        val _cPriority = col("priority")
        val _cLastMsgId = col("last_msg_id")
        val _cLastMsgType = col("last_msg_type")
        val _cAbstract = col("abstract")
        val _cEditText = col("edit_text")
        val _cExtData = col("ext_data")
        val _cReadSeq = col("read_seq")
        val _cReceivedUnreadSeq = col("received_unread_seq")
        val _cDelete = col("is_delete")
        val _cPin = col("pin")
        val _cAlign = col("align_msg_cursor")
        val _cClassify = col("classify")
        val _cNoDisturb = col("no_disturb")
        val _result: MutableList<Session> = mutableListOf()
        while (_stmt.step()) {
            // session_id and talk_type go through the constructor and the remaining columns are
            // set on the new object, while myReadSeq and myReportedReadSeq keep 0.
            _result.add(Session(_stmt.getText(_cSessionId), _stmt.getLong(_cTalkType).toInt()).apply {
                cover = textOrNull(_cCover)
                title = textOrNull(_cTitle)
                unreadCount = _stmt.getLong(_cUnread).toInt()
                updateTime = _stmt.getLong(_cUpdateTime)
                createTime = _stmt.getLong(_cCreateTime)
                priority = _stmt.getLong(_cPriority).toInt()
                lastMsgId = _stmt.getLong(_cLastMsgId)
                lastMsgType = _stmt.getLong(_cLastMsgType).toInt()
                msgAbstract = textOrNull(_cAbstract)
                editText = textOrNull(_cEditText)
                // A NULL ext_data stays null rather than becoming an empty array.
                extData = if (_stmt.isNull(_cExtData)) null else _stmt.getBlob(_cExtData)
                readSeq = _stmt.getLong(_cReadSeq)
                receivedUnreadSeq = _stmt.getLong(_cReceivedUnreadSeq)
                // A flag reads as true for any non-zero stored value.
                delete = _stmt.getLong(_cDelete) != 0L
                pin = _stmt.getLong(_cPin) != 0L
                alignMsgCursor = _stmt.getLong(_cAlign)
                classify = _stmt.getLong(_cClassify).toInt()
                noDisturb = _stmt.getLong(_cNoDisturb) != 0L
            })
        }
        _result
    }

    /**
     * Used for the four nullable text columns of the insert.
     */
    private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    /**
     * No type converters are needed, since every column is bound and read with the plain integer,
     * text and blob calls.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
