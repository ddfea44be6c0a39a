/*
 * Serves ImFamilyDao from the im_family table through two private helpers. queryList prepares a
 * read-only statement, lets the caller bind its arguments and maps every row to an IMFamilyBean.
 * execute binds and steps a single write statement inside a transaction. The id-list methods build
 * their IN clause with one placeholder per id, so the SQL text changes with the list size. Both
 * inserts reuse one INSERT OR REPLACE adapter, for a single bean or for a whole list.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMFamilyBean
import kotlin.reflect.KClass

/**
 * Room implementation of [ImFamilyDao] over the im_family table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class FamilyDaoImpl(
  __db: RoomDatabase,
) : ImFamilyDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfIMFamilyBean: EntityInsertAdapter<IMFamilyBean> =
      object : EntityInsertAdapter<IMFamilyBean>() {
    // A bean whose key already exists replaces the stored row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `im_family` (`id`,`name`,`avatar`,`content`,`updateTime`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: IMFamilyBean) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.avatar)
      statement.bindText(4, entity.content)
      statement.bindLong(5, entity.updateTime)
    }
  }

  /**
   * Returns the first matching row, or null when none matches.
   */
  public override suspend fun getById(id: Long): IMFamilyBean? =
      queryList("SELECT * FROM im_family WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()

  public override suspend fun getByIds(ids: List<Long>): List<IMFamilyBean> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM im_family WHERE id IN (")
    // For ids [4, 8, 15] this writes "?,?,?", and the ids are then bound from index 1.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    return queryList(_stringBuilder.toString()) { bindIds(it, ids, 1) }
  }

  public override suspend fun insert(bean: IMFamilyBean): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMFamilyBean.insert(_connection, bean)
  }

  /**
   * The whole list is written within one transactional call.
   */
  public override suspend fun insertAll(list: List<IMFamilyBean>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMFamilyBean.insert(_connection, list)
  }

  public override suspend fun updateUpdateTime(id: Long, updateTime: Long) {
    execute("UPDATE im_family SET updateTime = ? WHERE id = ?") {
      it.bindLong(1, updateTime)
      it.bindLong(2, id)
    }
  }

  public override suspend fun updateUpdateTimeForIds(ids: List<Long>, updateTime: Long) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE im_family SET updateTime = ? WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    // For ids [7, 9] the SQL ends "WHERE id IN (?,?)". updateTime is bound at index 1 and the ids
    // at 2 and 3.
    execute(_stringBuilder.toString()) {
      it.bindLong(1, updateTime)
      // The ids follow the updateTime placeholder.
      bindIds(it, ids, 2)
    }
  }

  /**
   * Binds the ids in list order to consecutive 1-based parameter slots, starting at first.
   */
  private fun bindIds(_stmt: SQLiteStatement, ids: List<Long>, first: Int) {
    var _argIndex: Int = first
    for (_item: Long in ids) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
  }

  private suspend fun execute(_sql: String, bindArgs: (SQLiteStatement) -> Unit) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bindArgs(_stmt)
        // A single step runs the statement; its result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private suspend fun queryList(_sql: String, bindArgs: (SQLiteStatement) -> Unit): List<IMFamilyBean> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindArgs(_stmt)
      // Column indices are looked up once, before the loop; a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _result: MutableList<IMFamilyBean> = mutableListOf()
      // Rows come back in the order SQLite gives them, since no ORDER BY is applied.
      while (_stmt.step()) {
        _result.add(
          IMFamilyBean(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getText(_columnIndexOfName),
            _stmt.getText(_columnIndexOfAvatar),
            _stmt.getText(_columnIndexOfContent),
            _stmt.getLong(_columnIndexOfUpdateTime)
          )
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
