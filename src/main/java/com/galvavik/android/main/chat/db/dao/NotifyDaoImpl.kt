/*
 * Serves ConversationDao from the IMConversationBean table. Reads prepare a read-only statement
 * and map rows through readBean. Writes run inside a transaction: insert through an INSERT OR
 * REPLACE adapter, update through an UPDATE OR ABORT adapter keyed on id, and deleteAll through a
 * raw statement. The bean's Int id and unRead are stored as longs and narrowed back with toInt
 * when read.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMConversationBean
import kotlin.reflect.KClass

/**
 * Room implementation of [ConversationDao] over the IMConversationBean table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class NotifyDaoImpl(
  __db: RoomDatabase,
) : ConversationDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfIMConversationBean: EntityInsertAdapter<IMConversationBean> =
      object : EntityInsertAdapter<IMConversationBean>() {
    // An insert whose id already exists replaces the stored row instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `IMConversationBean` (`id`,`classify`,`timestamp`,`unRead`,`shortText`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: IMConversationBean) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.classify)
      statement.bindLong(3, entity.timestamp)
      statement.bindLong(4, entity.unRead.toLong())
      statement.bindText(5, entity.shortText)
    }
  }

  private val __updateAdapterOfIMConversationBean: EntityDeleteOrUpdateAdapter<IMConversationBean> =
      object : EntityDeleteOrUpdateAdapter<IMConversationBean>() {
    // The row is found by its id; on a constraint failure the statement aborts instead of
    // replacing.
    protected override fun createQuery(): String = "UPDATE OR ABORT `IMConversationBean` SET `id` = ?,`classify` = ?,`timestamp` = ?,`unRead` = ?,`shortText` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: IMConversationBean) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.classify)
      statement.bindLong(3, entity.timestamp)
      statement.bindLong(4, entity.unRead.toLong())
      statement.bindText(5, entity.shortText)
      // The sixth argument is the WHERE id, the same value as the first.
      statement.bindLong(6, entity.id.toLong())
    }
  }

  /**
   * Returns the id of the inserted row, as insertAndReturnId gives it.
   */
  public override suspend fun insert(bean: IMConversationBean): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMConversationBean.insertAndReturnId(_connection, bean)
  }

  /**
   * Returns how many rows changed, which is 0 when no row has the bean's id.
   */
  public override suspend fun update(bean: IMConversationBean): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfIMConversationBean.handle(_connection, bean)
  }

  /**
   * Newest timestamp first; the result is never null, only empty when the table is.
   */
  public override suspend fun queryAll(): List<IMConversationBean>? {
    val _sql: String = "select * from IMConversationBean order by timestamp desc"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IMConversationBean> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readBean(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: Int): IMConversationBean? {
    val _sql: String = "select * from IMConversationBean where id == ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        // Only the first row is read; no match gives null.
        if (_stmt.step()) readBean(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun totalUnread(): Int? {
    val _sql: String = "select sum(unRead) from IMConversationBean"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The sum is read as a long, and toInt keeps only its low 32 bits, so a total above
      // Int.MAX_VALUE wraps.
      try {
        // sum() over no rows gives NULL.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "delete from IMConversationBean"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up each column index for every row, so queryAll repeats the lookups for each row it
   * maps.
   */
  private fun readBean(_stmt: SQLiteStatement): IMConversationBean = IMConversationBean(
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "classify")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "timestamp")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "unRead")).toInt(),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "shortText"))
  )

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
