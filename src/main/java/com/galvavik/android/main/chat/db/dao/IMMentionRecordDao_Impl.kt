/*
 * Implements the mention-record DAO on a RoomDatabase by preparing SQLite statements directly.
 * Each query method hands its SQL to performSuspending, whose flags mark it read-only (true,
 * false) or a write in a transaction (false, true). The method binds parameters by 1-based index,
 * steps the statement and closes it in a finally block. Inserts share one EntityInsertAdapter
 * built in init, and replaceMentionsForSession reuses the interface's default body inside a
 * transaction.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class IMMentionRecordDao_Impl(
  __db: RoomDatabase,
) : IMMentionRecordDao {
  private val __db: RoomDatabase

  /**
   * Used by insertAll; holds the INSERT OR REPLACE text and how each bean fills its five
   * placeholders.
   */
  private val __insertAdapterOfIMMentionRecordBean: EntityInsertAdapter<IMMentionRecordBean>
  init {
    this.__db = __db
    this.__insertAdapterOfIMMentionRecordBean = object : EntityInsertAdapter<IMMentionRecordBean>() {
      // OR REPLACE matches the interface's REPLACE strategy, so a row clashing on a unique or
      // primary key is removed and the new one written.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `im_mention_record` (`sessionId`,`seqId`,`senderId`,`timestamp`,`isMentionAll`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IMMentionRecordBean) {
        statement.bindText(1, entity.sessionId)
        statement.bindText(2, entity.seqId)
        statement.bindText(3, entity.senderId)
        statement.bindLong(4, entity.timestamp)
        // isMentionAll is an Int in the bean, widened to Long for binding, and getBySessionId
        // narrows it back with toInt.
        statement.bindLong(5, entity.isMentionAll.toLong())
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure partway through writes none of it.
   */
  public override suspend fun insertAll(mentions: List<IMMentionRecordBean>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMMentionRecordBean.insert(_connection, mentions)
  }

  public override suspend fun getBySessionId(sessionId: String): List<IMMentionRecordBean> {
    val _sql: String = "SELECT * FROM im_mention_record WHERE sessionId = ? ORDER BY timestamp ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        // Column indexes are looked up by name once before the loop, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfSeqId: Int = getColumnIndexOrThrow(_stmt, "seqId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsMentionAll: Int = getColumnIndexOrThrow(_stmt, "isMentionAll")
        val _result: MutableList<IMMentionRecordBean> = mutableListOf()
        // step returns true once per result row, so a session with no records yields an empty
        // list, never null.
        while (_stmt.step()) {
          val _item: IMMentionRecordBean
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpSeqId: String
          _tmpSeqId = _stmt.getText(_columnIndexOfSeqId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsMentionAll: Int
          _tmpIsMentionAll = _stmt.getLong(_columnIndexOfIsMentionAll).toInt()
          _item = IMMentionRecordBean(_tmpSessionId,_tmpSeqId,_tmpSenderId,_tmpTimestamp,_tmpIsMentionAll)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteBySessionId(sessionId: String) {
    val _sql: String = "DELETE FROM im_mention_record WHERE sessionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wraps the interface's default body in a transaction, so its delete and insert commit or roll
   * back together.
   */
  public override suspend fun replaceMentionsForSession(sessionId: String, newMentions: List<IMMentionRecordBean>): Unit = performInTransactionSuspending(__db) {
    super@IMMentionRecordDao_Impl.replaceMentionsForSession(sessionId, newMentions)
  }

  public override suspend fun deleteBySessionIds(sessionIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM im_mention_record WHERE sessionId IN (")
    val _inputSize: Int = sessionIds.size
    // Writes one ? per id, so three ids give IN (?,?,?), and the loop below binds them in the same
    // order from index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in sessionIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteBySessionAndSeqId(sessionId: String, seqId: String) {
    val _sql: String = "DELETE FROM im_mention_record WHERE sessionId = ? AND seqId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        // seqId binds to the second ? in the SQL.
        _argIndex = 2
        _stmt.bindText(_argIndex, seqId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no type converters, because every column binds as text or long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
