/*
 * Stores IMNotifyBean rows through Room. Three entity adapters write rows: insert-or-replace,
 * update by id and delete by id. Every list read goes through queryList, which prepares the SQL,
 * lets the caller bind its arguments, and maps each row back into an IMNotifyBean. Insert and
 * update share bindBean, so both queries bind the seven columns in the order they list them. Each
 * public method runs inside performSuspending: reads pass read-only without a transaction, and
 * writes pass not read-only inside a transaction.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMNotifyBean
import kotlin.reflect.KClass

/**
 * Room implementation of [IMNotifyBeanDao] over the IMNotifyBean table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class UserDaoImpl(
  __db: RoomDatabase,
) : IMNotifyBeanDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfIMNotifyBean: EntityInsertAdapter<IMNotifyBean> =
      object : EntityInsertAdapter<IMNotifyBean>() {
    // OR REPLACE means a bean whose id is already stored overwrites that row instead of failing;
    // insertAndReturnId then gives the row id of the written row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `IMNotifyBean` (`id`,`biz`,`classify`,`timestamp`,`read`,`handleStatus`,`content`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: IMNotifyBean) {
      bindBean(statement, entity)
    }
  }

  private val __updateAdapterOfIMNotifyBean: EntityDeleteOrUpdateAdapter<IMNotifyBean> =
      object : EntityDeleteOrUpdateAdapter<IMNotifyBean>() {
    // Eight placeholders: seven SET values followed by the id in the WHERE clause; OR ABORT makes
    // a constraint conflict fail the statement.
    protected override fun createQuery(): String = "UPDATE OR ABORT `IMNotifyBean` SET `id` = ?,`biz` = ?,`classify` = ?,`timestamp` = ?,`read` = ?,`handleStatus` = ?,`content` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: IMNotifyBean) {
      bindBean(statement, entity)
      // The WHERE id is the eighth placeholder, after the seven bound by bindBean; a bean with id
      // 42 binds 42 at positions 1 and 8, so the row keeps its id.
      statement.bindLong(8, entity.id)
    }
  }

  private val __deleteAdapterOfIMNotifyBean: EntityDeleteOrUpdateAdapter<IMNotifyBean> =
      object : EntityDeleteOrUpdateAdapter<IMNotifyBean>() {
    protected override fun createQuery(): String = "DELETE FROM `IMNotifyBean` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: IMNotifyBean) {
      // Only the id is bound, so the bean's other fields play no part in which row is deleted.
      statement.bindLong(1, entity.id)
    }
  }

  public override suspend fun queryAllByTimestampDesc(): List<IMNotifyBean>? =
      queryList("select * from IMNotifyBean order by timestamp desc")

  public override suspend fun insert(bean: IMNotifyBean): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMNotifyBean.insertAndReturnId(_connection, bean)
  }

  /**
   * handle returns the number of rows changed: 0 when no row has the bean's id.
   */
  public override suspend fun update(bean: IMNotifyBean): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfIMNotifyBean.handle(_connection, bean)
  }

  /**
   * handleMultiple updates each bean inside the one transaction; the row counts are dropped, and
   * the lambda ends with Unit as its value.
   */
  public override suspend fun updateAll(beans: List<IMNotifyBean>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfIMNotifyBean.handleMultiple(_connection, beans)
    Unit
  }

  public override suspend fun queryAllByTimestampAsc(): List<IMNotifyBean>? =
      queryList("select * from IMNotifyBean order by timestamp asc")

  public override suspend fun deleteList(beans: List<IMNotifyBean>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfIMNotifyBean.handleMultiple(_connection, beans)
    Unit
  }

  /**
   * An unmatched id gives an empty list, and firstOrNull turns that into null.
   */
  public override suspend fun findById(id: Long): IMNotifyBean? =
      queryList("select * from IMNotifyBean where id == ?") { it.bindLong(1, id) }.firstOrNull()

  public override suspend fun count2(): Int {
    val _sql: String = "select count(*) from IMNotifyBean"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // count(*) yields one row even on an empty table; the 0 only covers a step that returns no
        // row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Newest first: offset 20 with limit 10 returns the 21st to 30th newest rows.
   */
  public override suspend fun queryPage(offset: Int, limit: Int): List<IMNotifyBean> =
      queryList("select * from IMNotifyBean order by timestamp desc limit ? offset ?") {
        // limit binds first: it comes before offset in the query text.
        it.bindLong(1, limit.toLong())
        it.bindLong(2, offset.toLong())
      }

  public override suspend fun deleteAll() {
    val _sql: String = "delete from IMNotifyBean"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the delete; it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * read is stored as 1 or 0, and the Int fields biz and handleStatus are widened to Long.
   */
  private fun bindBean(statement: SQLiteStatement, entity: IMNotifyBean) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.biz.toLong())
    statement.bindText(3, entity.classify)
    statement.bindLong(4, entity.timestamp)
    statement.bindLong(5, if (entity.read) 1L else 0L)
    statement.bindLong(6, entity.handleStatus.toLong())
    statement.bindText(7, entity.content)
  }

  /**
   * bindArgs defaults to doing nothing, for queries without placeholders. Column indexes are
   * looked up by name once before the loop, and getColumnIndexOrThrow throws if a column is
   * missing. The statement is closed in finally, even when binding or mapping throws.
   */
  private suspend fun queryList(_sql: String, bindArgs: (SQLiteStatement) -> Unit = {}): List<IMNotifyBean> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindArgs(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBiz: Int = getColumnIndexOrThrow(_stmt, "biz")
      val _columnIndexOfClassify: Int = getColumnIndexOrThrow(_stmt, "classify")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
      val _columnIndexOfHandleStatus: Int = getColumnIndexOrThrow(_stmt, "handleStatus")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _result: MutableList<IMNotifyBean> = mutableListOf()
      while (_stmt.step()) {
        val _item = IMNotifyBean(
          _stmt.getLong(_columnIndexOfId),
          _stmt.getLong(_columnIndexOfBiz).toInt(),
          _stmt.getText(_columnIndexOfClassify),
          _stmt.getLong(_columnIndexOfTimestamp),
          _stmt.getLong(_columnIndexOfRead) != 0L,
          _stmt.getLong(_columnIndexOfHandleStatus).toInt()
        )
        // content is not a constructor parameter, so it is set after construction.
        _item.content = _stmt.getText(_columnIndexOfContent)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Every column maps straight to a long or text value, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
