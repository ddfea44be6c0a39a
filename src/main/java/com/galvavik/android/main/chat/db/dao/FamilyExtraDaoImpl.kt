/*
 * Serves IMUserDao from the im_user table. Every read goes through queryList, which runs a
 * read-only statement, lets the caller bind its arguments and maps each row to an IMUserBean by
 * uid, updateTime and content. Writes share one INSERT OR REPLACE adapter inside a write
 * transaction.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMUserBean
import kotlin.reflect.KClass

/**
 * Room implementation of [IMUserDao] over the im_user table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class FamilyExtraDaoImpl(
  __db: RoomDatabase,
) : IMUserDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfIMUserBean: EntityInsertAdapter<IMUserBean> =
      object : EntityInsertAdapter<IMUserBean>() {
    // Inserting a bean whose key is already stored replaces that row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `im_user` (`uid`,`updateTime`,`content`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: IMUserBean) {
      statement.bindLong(1, entity.uid)
      statement.bindLong(2, entity.updateTime)
      statement.bindText(3, entity.content)
    }
  }

  /**
   * Always returns a list, empty when no uid matches, even though the declared type allows null.
   */
  public override suspend fun queryByUidList(uidList: List<Long>): MutableList<IMUserBean>? {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM im_user WHERE uid IN (")
    // One placeholder per uid, so two uids give "IN (?,?)", bound at indices 1 and 2.
    appendPlaceholders(_stringBuilder, uidList.size)
    _stringBuilder.append(")")
    return queryList(_stringBuilder.toString()) { _stmt ->
      var _argIndex: Int = 1
      for (_item: Long in uidList) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
    }
  }

  /**
   * All beans are written within one transactional call.
   */
  public override suspend fun insertAll(list: MutableList<IMUserBean>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMUserBean.insert(_connection, list)
  }

  /**
   * Gives the first row found for the uid, or null.
   */
  public override suspend fun findByUid(uid: Long): IMUserBean? =
      queryList("SELECT * FROM im_user WHERE uid = ?") { it.bindLong(1, uid) }.firstOrNull()

  public override suspend fun insert(bean: IMUserBean): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMUserBean.insert(_connection, bean)
  }

  private suspend fun queryList(_sql: String, bindArgs: (SQLiteStatement) -> Unit): MutableList<IMUserBean> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindArgs(_stmt)
      // Indices are resolved once per query; getColumnIndexOrThrow throws if a column is absent.
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _result: MutableList<IMUserBean> = mutableListOf()
      while (_stmt.step()) {
        _result.add(IMUserBean(_stmt.getLong(_columnIndexOfUid), _stmt.getLong(_columnIndexOfUpdateTime), _stmt.getText(_columnIndexOfContent)))
      }
      _result
    } finally {
      // Closed in finally, also when binding or mapping throws.
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
